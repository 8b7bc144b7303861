/* Stand-in for the HTML5 web runtime's "Invocation" feature (vendor SDK, not served by any
   registry): a page calls a public method of the screen that shows it. The action "invoke" takes
   the method's name, then the page's values (as text); the method's first parameter is the screen
   itself, as each such method of the app's screens declares. */
package io.dcloud.feature.internal.sdk;

import org.json.JSONArray;

import java.lang.reflect.Method;

import io.dcloud.common.DHInterface.IWebview;
import io.dcloud.common.DHInterface.ReflectDispatcher;
import io.dcloud.common.util.TextUtil;

public class InvocationFeature extends ReflectDispatcher {

    public String invoke(IWebview webview, JSONArray args) throws ReflectiveOperationException {
        Object screen = webview.getContext();
        String name = args.optString(0);
        for (Method method : screen.getClass().getMethods()) {
            Class<?>[] types = method.getParameterTypes();
            if (method.getName().equals(name) && types.length == args.length() && types[0].isInstance(screen)) {
                Object[] values = new Object[types.length];
                values[0] = screen;
                for (int i = 1; i < values.length; i++) {
                    values[i] = args.isNull(i) ? null : args.optString(i);
                }
                Object result = method.invoke(screen, values);
                return result == null ? null : result.toString();
            }
        }
        return TextUtil.wrapError("not found the " + name + " function");
    }
}
