/*
 * Base class for native UI components driven from a webview page. The constructor sets the
 * identity, and initialize then stores the managing host, Android context, owning webview, uuid
 * and options before calling applyOptions to read id, position and dock. Subclasses supply
 * execute, updateLayout, getView and release. A listener registry maps each event type to
 * {callbackId, callback} pairs. dispatchEvent resolves each callbackId to a container through the
 * host and runs the callback in that container's webview.
 */
package io.dcloud.feature.ui;

import android.content.Context;

import io.dcloud.common.DHInterface.IWebview;
import io.dcloud.common.adapter.ui.BaseView;
import io.dcloud.common.adapter.util.Logger2;
import io.dcloud.common.adapter.util.ViewLayout;
import io.dcloud.common.util.JsEventUtil;
import io.dcloud.common.util.JsonHelper;
import io.dcloud.common.util.StyleParser;
import io.dcloud.common.util.TextUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 提供UIFeatureContainer父类方法
 */
public abstract class UIFeatureBase {
	/// 相对布局
	public static byte POSITION_STATIC = ViewLayout.POSITION_STATIC;
	/// 绝对布局
	public static byte POSITION_ABSOLUTE = ViewLayout.POSITION_ABSOLUTE;
	/// 停靠布局
	public static byte POSITION_DOCK = ViewLayout.POSITION_DOCK;
	public static byte DOCK_LEFT = ViewLayout.DOCK_LEFT;
	public static byte DOCK_RIGHT = ViewLayout.DOCK_RIGHT;
	public static byte DOCK_TOP = ViewLayout.DOCK_TOP;
	public static byte DOCK_BOTTOM = ViewLayout.DOCK_BOTTOM;
	private Context context;
	protected UIFeatureContainer container = null;
	protected HashMap<IWebview,String> viewIds = null;

	/// 管理UI组件的对象
	protected UIFeatureManager host = null;
	/// 本UI组件的标识
	protected String uuid = null;
	/// 配置中的id
	protected String featureId = null;
	protected JSONObject option = null;
	/// 本UI组件所属的webView
	protected IWebview webview = null;

	/** 记录评估后的布局位置 **/
	private byte position = UIFeatureBase.POSITION_ABSOLUTE;
	private byte dock = UIFeatureBase.DOCK_TOP;
	protected String identity;

	/** 事件监听列表 **/
	protected HashMap<String,ArrayList<String[]>> eventListeners = null;

	/**
	 * Only identity and an empty viewIds map are set here, so getContext, webview and option stay
	 * null until initialize runs.
	 */
	public UIFeatureBase( String identity ) {
		this.identity = identity;
		this.viewIds = new HashMap<IWebview, String>();
	}

	/**
	 * A null options argument becomes an empty JSON object, so applyOptions and toScript always
	 * work on an object.
	 */
	protected void initialize( Context context,UIFeatureManager fc, IWebview webview,String uuid,JSONObject options ) {
		host = fc;
		this.context = context;
		this.webview = webview;
		this.uuid = uuid;
		if (options == null) {
			options = JsonHelper.createJSONObject("{}");
		}
		option = options;
		applyOptions();
	}
	
	protected void applyOptions() {
		JSONObject options=option;
		// featureId is taken only while still empty, so a later applyOptions call with a different
		// id keeps the first one.
		if( !JsonHelper.isNull(options, "id")
				&& StyleParser.isEmpty(this.featureId) ) {
			this.featureId = JsonHelper.getString(options, "id");
		}
		String positionStr = JsonHelper.getString(options, "position"); 
		// Missing or unrecognised values leave the previous position; for example "fixed" keeps
		// the default POSITION_ABSOLUTE.
		if( !StyleParser.isEmpty(positionStr) ) {
			if( "absolute".equals( positionStr ) ) {
				this.position = UIFeatureBase.POSITION_ABSOLUTE;
			} else if( "dock".equals( positionStr ) ) {
				this.position = UIFeatureBase.POSITION_DOCK;
			} else if( "static".equals( positionStr ) ) {
				this.position = UIFeatureBase.POSITION_STATIC;
			}
		}
		String dockStr = JsonHelper.getString(options,"dock");
		// Dock follows the same rule, defaulting to DOCK_TOP when no known value is given.
		if( !StyleParser.isEmpty(dockStr) ) {
			if( "bottom".equals(dockStr) ) {
				this.dock = UIFeatureBase.DOCK_BOTTOM;
			} else if( "top".equals(dockStr)) {
				this.dock = UIFeatureBase.DOCK_TOP;
			} else if( "left".equals(dockStr )) {
				this.dock = UIFeatureBase.DOCK_LEFT;
			} else if( "right".equals(dockStr)) {
				this.dock = UIFeatureBase.DOCK_RIGHT;
			}
		}
	}

	protected abstract void release();
	public abstract String execute( IWebview pWebViewImpl , String functionName, JSONArray aPluginParamList );
	
	public abstract void updateLayout(int ow,int oh,int x,int y,int width,int height );
	public abstract BaseView getView();
	public final byte getPosition() {
		return this.position;
	}
	public final Context getContext()
	{
		return context;
	}
	public String toScript() {
		// Example: uuid "u1", identity "Nav" and empty options give (function(){return
		// {uuid:'u1',identity:'Nav',option:{}}})().
		return String.format("(function(){return {uuid:'%s',identity:'%s',option:%s}})()", this.uuid,this.identity,this.option);
	}
	/**
	 * Each entry is a pair: index 0 is the callback id, which also locates the listening
	 * container, and index 1 is the callback passed to execCallback. Duplicate registrations are
	 * kept and each one fires.
	 */
	protected void addListener( String callbackID,String eventType, String pCssEvent ) {
		if( null == this.eventListeners ) {
			this.eventListeners = new HashMap<String,ArrayList<String[]>>(2);
		}
		ArrayList<String[]> ccs = eventListeners.get( eventType );
		if ( null == ccs ) {
			ccs = new ArrayList<String[]>(2);
			eventListeners.put(eventType, ccs);
		}
		ccs.add( new String[]{callbackID,pCssEvent});
	}
	/**
	 * Every entry with a matching id is removed, and an emptied list is dropped from the map so
	 * hasListeners returns false for that event.
	 */
	protected void removeListener( String callbackID, String eventType ) {
		if ( null != eventListeners ) {
			ArrayList<String[]> ccs = eventListeners.get( eventType );
			if( null != ccs ) {
				Iterator<String[]> iter = ccs.iterator();
				String[] cpc;
				while ( iter.hasNext() ) {
					cpc = iter.next();
					if( cpc[0].equals(callbackID) ) {
						iter.remove();
					}
				}
				if( ccs.size() == 0 ) {
					eventListeners.remove(eventType);
				}
			}
		}
	}
	/**
	 * Walks every container the host holds and strips from its listener map the entries whose
	 * callback id resolves back to this component, so other components stop calling into it.
	 */
	protected void clearListeners() {
		Iterator<UIFeatureContainer> piter = host.containers.iterator();
		UIFeatureContainer uif = null;
		while( piter.hasNext() ) {
			uif = piter.next();
			removeFeatureCallbacks(this, uif.eventListeners);
		}
	}
	private static void removeFeatureCallbacks( UIFeatureBase pFeatureBase,HashMap<String,ArrayList<String[]>> pListeners ) {
		if ( null != pListeners ) {
			Iterator<ArrayList<String[]>> pg = pListeners.values().iterator();
			ArrayList<String[]> cps;
			while ( pg.hasNext() ) {
				cps = pg.next();
				if( null != cps ) {
					// Iterating backwards keeps remove(i) from shifting entries that have not yet
					// been checked.
					for( int i=cps.size() - 1; i >= 0; i-- ) {
						String callbackId = cps.get( i )[0];
						UIFeatureContainer uif = pFeatureBase.host.findContainer( callbackId, callbackId, null );
						if( uif == pFeatureBase ) {
							cps.remove( i );
						}
					}
				}
			}
		}
	}
	protected boolean hasListeners( String pCssEvent ) {
		boolean hasListener = false;
		if( null != eventListeners ) {
			ArrayList<String[]> ccs = eventListeners.get( pCssEvent );
			if( null != ccs ) {
				hasListener = !ccs.isEmpty();
			}
		}
		return hasListener;
	}
	public final boolean fireEvent( String pCssEvent, String pExtraData )
	{
		return dispatchEvent( pCssEvent, pExtraData, true );
	}
	/**
	 * Listeners run from the most recently added to the first, all sharing one wrapped message. An
	 * entry is skipped when its container is not found, is disposed, or has no webview. The method
	 * returns true only if at least one callback was delivered.
	 */
	public boolean dispatchEvent( String eventType, String pExtraData, boolean pOnce ) {
		Logger2.d( "execCallback pEventType="+eventType+";"  );
		UIFeatureContainer uif;
		boolean isFire = false;
		if( null != eventListeners ) {
			ArrayList<String[]> ccs = eventListeners.get( eventType );
			if( null != ccs ) {
				int count = ccs.size();
				String eventMessage = JsEventUtil.wrapEvent( eventType, pExtraData, pOnce );
				String[] cpc;
				for( int i=count-1; i >= 0; i-- ) {
					cpc = ccs.get( i );
					String callbackId = cpc[0];
					uif = host.findContainer( callbackId, callbackId, null );
					if( null != uif && !uif.disposed ) {
						IWebview wv = uif.frame.obtainWebView();
						if( null != wv ) {
							TextUtil.execCallback( wv , cpc[1], eventMessage, TextUtil.CALLBACK_STATUS, true, true );
							isFire = true;
						}
					}
				}
			}
		}
		return isFire;
	}
}
