/*
 * Subclasses WebAppActivity only to override a() so it returns false, inheriting everything else.
 */
package io.dcloud;

public class PandoraEntryActivity extends WebAppActivity {
    @Override
    public boolean a() {
        return false;
    }
}
