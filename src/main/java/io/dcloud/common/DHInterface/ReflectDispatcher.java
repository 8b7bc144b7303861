/*
 * Routes an action string by name, through reflection, to a method of the runtime subclass. init
 * runs FeatureBase.init first and then scans this.getClass() for matching handlers, storing them
 * by name. execute looks up the action and invokes its handler, returning the result's toString or
 * null. When the action is unknown or the call fails, it returns a TextUtil.wrapError string
 * instead.
 */
package io.dcloud.common.DHInterface;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.HashMap;

import org.json.JSONArray;

import io.dcloud.common.util.TextUtil;

/**
 * 通过反射把action分发到当前类中同名的处理方法；
 * 处理方法须为public、非static，且参数为(IWebview, JSONArray)
 * */
public class ReflectDispatcher extends FeatureBase implements MarkerInterface {
	/**
	 * Stays null until init fills it, so execute must not be called before init.
	 */
	private HashMap<String, Method> handlers=null;

	@Override
	public final String execute(IWebview webViewImpl, String action, JSONArray jsonArgs) {
		return dispatch(action, webViewImpl, jsonArgs);
	}

	/**
	 * 按action名称调用已注册的处理方法
	 */
	private String dispatch(String action,IWebview webViewImpl,JSONArray args){
		String ret=null;
		// Keys are method names. Only the (IWebview, JSONArray) overload is ever registered, so
		// one name maps to at most one method.
		Method handler = handlers.get(action);
		if (handler != null) {
			try {
				// A handler that returns void or null yields null; any other result comes back as
				// its toString, so an Integer 5 becomes "5".
				Object result =handler.invoke(this, webViewImpl,args);
				return result!=null?result.toString():null;
			} catch (IllegalAccessException e) {
				ret=TextUtil.wrapError(e.getMessage());
				e.printStackTrace();
			} catch (IllegalArgumentException e) {
				ret=TextUtil.wrapError(e.getMessage());
				e.printStackTrace();
			} catch (InvocationTargetException e) {
				// Exceptions thrown by the handler itself arrive here wrapped. All three failure
				// kinds produce an error string instead of propagating.
				ret=TextUtil.wrapError(e.getMessage());
				e.printStackTrace();
			}
		} else {
			// An unknown action such as "foo" returns the wrapped message "not found the foo
			// function".
			ret=TextUtil.wrapError("not found the "+action+" function");
		}
		return ret;
	}
	
	@Override
	public void init(FeatureContext collection, String name) {
		super.init(collection, name);
		registerHandlers();
	}
	/**
	 * 注册要拦截的方法切入点
	 */
	private void registerHandlers() {
		handlers = new HashMap<String,Method>(1);
		// getDeclaredMethods sees only methods declared by the runtime class itself, so handlers
		// inherited from an intermediate superclass are not registered.
		for (Method m : this.getClass().getDeclaredMethods()) {
			int modifiers = m.getModifiers();
			// 只注册public、非static且参数为(IWebview, JSONArray)的方法
			if (!Modifier.isStatic(modifiers) && Modifier.isPublic(modifiers)) {
				if(isValidHandler(m.getParameterTypes())){
					handlers.put(m.getName(), m);
				}
			}
		}
	}
	
	/**
	 * 判断一个方法是否是一个有效的处理方法
	 */
	private boolean isValidHandler(Class[] paramTypes){
		boolean ishandler = true;
		try {
			if (paramTypes != null) {
				// A handler needs exactly two parameters, matched by exact class with equals, so a
				// subtype or a supertype such as Object does not qualify.
				if (paramTypes.length != 2) {
					ishandler = false;
				}else if(!paramTypes[0].equals(IWebview.class) || !paramTypes[1].equals(JSONArray.class)){
					
					ishandler = false;
				}
			} else {
				ishandler = false;
			}
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
		return ishandler;
	}

}
