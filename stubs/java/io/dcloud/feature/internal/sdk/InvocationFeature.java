/* Stand-in for the HTML5 web runtime's "Invocation" feature (vendor SDK, not served by any
   registry): a page calls a public method of the screen that shows it. The action "invoke" takes
   the method's name, then the page's values (as text) for its parameters in order; a parameter of
   the screen's own type (most of the app's page methods begin with one) gets the screen itself. */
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
            if (!method.getName().equals(name)) {
                continue;
            }
            Class<?>[] types = method.getParameterTypes();
            Object[] values = new Object[types.length];
            int next = 1;
            for (int i = 0; i < types.length; i++) {
                if (types[i].isInstance(screen)) {
                    values[i] = screen;
                } else {
                    values[i] = args.isNull(next) ? null : args.optString(next);
                    next++;
                }
            }
            if (next == args.length()) {
                Object result = method.invoke(screen, values);
                return result == null ? null : result.toString();
            }
        }
        return TextUtil.wrapError("not found the " + name + " function");
    }
}
