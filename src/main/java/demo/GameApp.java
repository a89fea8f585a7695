package demo;

import com.lt.sdk.base.app.LightApplication;

/**
 *  注：这种自定义Application写法，请在AndroidManifest.xml设置
 *  android:name="demo.GameApp"
 *
 */
public class GameApp extends LightApplication {
}
