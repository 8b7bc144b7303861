/*
 * Static lookups of the current or a given user's id, name and portrait through the Rong IM client
 * and its user-info cache. Each name or portrait lookup returns "" rather than null when the cache
 * has no entry or the entry's field is null. The two methods that take a userId also return "" for
 * an empty id.
 */
package io.dcloud.hybrid.entity;

import io.dcloud.app.utils.StringUtils;
import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.UserInfo;

public class UserInfoHelper {
    public static String getCurrentUserId() {
        return RongIMClient.getInstance().getCurrentUserId();
    }

    public static String getCurrentUserName() {

        String name = "";
        // The id comes from getCurrentUserId on each call, so the result follows whichever user
        // the client is logged in as at that moment.
        UserInfo userInfo = RongUserInfoManager.getInstance().getUserInfo(getCurrentUserId());

        if (userInfo != null) {
            name = userInfo.getName() != null ? userInfo.getName() : "";
        }
        return name;
    }

    public static String getCurrentUserPortrait() {


        String portrait = "";
        UserInfo userInfo = RongUserInfoManager.getInstance().getUserInfo(getCurrentUserId());

        if (userInfo != null) {
            // The portrait Uri is converted to its string form; a null Uri gives "".
            portrait = userInfo.getPortraitUri() != null ? userInfo.getPortraitUri().toString() : "";
        }
        return portrait;

    }
    public static String getUserName(String userId) {
        String name = "";
        if (StringUtils.isEmpty(userId)) {
            return name;
        }
        // When the manager instance is null, both id-based methods skip the lookup and return "".
        if (RongUserInfoManager.getInstance() != null) {
            UserInfo userInfo = RongUserInfoManager.getInstance().getUserInfo(userId);

            if (userInfo != null) {
                name = userInfo.getName() != null ? userInfo.getName() : "";
            }
            return name;
        }
        return name;
    }

    public static String getUserPortrait(String userId) {
        String PortraitUri = "";
        if (StringUtils.isEmpty(userId)) {
            return PortraitUri;
        }
        if (RongUserInfoManager.getInstance() != null) {
            UserInfo userInfo = RongUserInfoManager.getInstance().getUserInfo(userId);
            if (userInfo != null) {
                PortraitUri = userInfo.getPortraitUri() != null ? userInfo.getPortraitUri().toString() : "";
            }
            return PortraitUri;
        }
        return "";
    }
}
