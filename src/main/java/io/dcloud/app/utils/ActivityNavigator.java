package io.dcloud.app.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps track of the app's live activities so that screens can close others.
 */
public class ActivityNavigator {

    /**
     * The live activities in the order they were created (BaseActivity registers in onCreate and
     * unregisters in onDestroy). Used from the main thread only.
     */
    public static class SessionManager {

        private static final List<Activity> activities = new ArrayList<>();

        public static void register(Activity activity) {
            if (!activities.contains(activity)) {
                activities.add(activity);
            }
        }

        public static void unregister(Activity activity) {
            activities.remove(activity);
        }

        /**
         * Finishes every live activity of the given class.
         */
        public static void finishActivity(Class<?> cls) {
            for (Activity activity : new ArrayList<>(activities)) {
                if (activity.getClass().equals(cls)) {
                    finish(activity);
                }
            }
        }

        /**
         * Finishes the current (most recently created) activity.
         */
        public static void finishActivity() {
            if (!activities.isEmpty()) {
                finish(activities.get(activities.size() - 1));
            }
        }

        /**
         * Finishes all live activities.
         */
        public static void clear() {
            for (Activity activity : new ArrayList<>(activities)) {
                finish(activity);
            }
        }

        /**
         * Finishes the activities above the topmost one of the given class, which stays. Nothing
         * is finished when no activity of that class is live.
         */
        public static void popTo(Class<?> cls) {
            for (int i = activities.size() - 1; i >= 0; i--) {
                if (activities.get(i).getClass().equals(cls)) {
                    for (Activity activity : new ArrayList<>(activities.subList(i + 1, activities.size()))) {
                        finish(activity);
                    }
                    return;
                }
            }
        }

        private static void finish(Activity activity) {
            activities.remove(activity);
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }
}
