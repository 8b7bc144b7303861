/*
 * Plugin entry point for the UI feature. init builds a UIHandler from the feature context and
 * uuid, and execute and dispose forward to it. init must therefore run before either of them,
 * since handler stays null until then.
 */
package io.dcloud.feature.ui;

import io.dcloud.common.DHInterface.FeatureBase;
import io.dcloud.common.DHInterface.FeatureContext;
import io.dcloud.common.DHInterface.IWebview;

import org.json.JSONArray;

public class UIFeatureImpl extends FeatureBase{
	
	UIHandler handler=null;

	/* (non-Javadoc)
	 * @see io.dcloud.common.DHInterface.FeatureBase#execute(io.dcloud.common.DHInterface.IWebview, java.lang.String, org.json.JSONArray)
	 */
	@Override
	public String execute(IWebview pWebViewImpl, String pActionName, JSONArray jsonArray) {
		return handler.execute(pWebViewImpl, pActionName, jsonArray);
	}

	/* (non-Javadoc)
	 * @see io.dcloud.common.DHInterface.FeatureBase#init(io.dcloud.common.DHInterface.FeatureContext, java.lang.String)
	 */
	@Override
	public void init(FeatureContext obj,String pUuid) {
		handler=new UIHandler(obj,pUuid);
	}

	/* (non-Javadoc)
	 * @see io.dcloud.common.DHInterface.FeatureBase#dispose(java.lang.String)
	 */
	@Override
	public void dispose(String pAppId) {
		handler.dispose(pAppId);
	}

}
