/*
 * Contract each feature module implements: it is initialized with a FeatureContext and its
 * registered name, then receives native calls through execute with the calling webview, the action
 * name and string arguments, and returns a string result. dispose releases its resources, and the
 * constants name the modules.
 */
package io.dcloud.common.DHInterface;

/**
 * 功能模块的接口定义
 */
public interface FeatureModule {
	/**
	 * Each constant's value is the module name with its own casing, such as "XMLHttpRequest" for
	 * XMLHTTPREQUEST.
	 */
	String DEVICE = "Device";
	String NAVIGATOR = "Navigator";
	String ACCELEROMETER = "Accelerometer";
	String CAMERA = "Camera";
	String FILE = "File";
	String GEOLOCATION = "Geolocation";
	String ORIENTATION = "Orientation";
	String BARCODE = "Barcode";
	String STORAGE = "Storage";
	String MESSAGING = "Messaging";
	String CONTACTS = "Contacts";
	String GALLERY = "Gallery";
	String DOWNLOADER = "Downloader";
	String AUDIO = "Audio";
	String PAYMENT = "Payment";
	String PUSH = "Push";
	String SHARE = "Share";
	String MAPS = "Maps";
	String ZIP = "Zip";
	String EVENTS = "Events";
	String CONSOLE = "Console";
	String PROXIMITY = "Proximity";
	String INVOCATION = "Invocation";
	String XMLHTTPREQUEST = "XMLHttpRequest";
	String SPLASHSCREEN = "Splashscreen";
	String RUNTIME = "Runtime";
	String UI = "UI";
	String STATISTIC = "Statistic";
	String SPEECH = "Speech";
	
	/**
	 * 初始化Feature
	 * @param ctx 上下文对象
	 * @param pName 注册的Feature模块的名称
	 * */
	public void init(FeatureContext ctx,String pName);

	/**
	 * 执行指定Native接口
	 * @param webviewInfo 当前接口调用所对应的View信息
	 * @param pAction Feature模块中接口的路由(方法名称)
	 * @param pArgs Java方法调用的参数
	 * */
	public String execute(IWebview webviewInfo, String pAction, String[] pArgs);
	
	/**
	 * 回收Feature中所拥有的资源
	 * */
	public void dispose(String pWebViewInfo);
	

}
