/* Stand-in for the HTML5 web runtime's UiState (vendor SDK, not served by any registry): the
   runtime's shared view state, which the stand-in does not keep; reset has nothing to drop. */
package io.dcloud.common.adapter.ui;

public class UiState {
    public static void reset() {
    }
}
