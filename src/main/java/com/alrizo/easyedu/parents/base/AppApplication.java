/*
 * Runs once at process start to set up SD-card directories, the chat helper, HTTP, image loading,
 * the Hawk store and Qiniu. It then copies the saved session, avatar and user type from Hawk into
 * static fields. It also installs a resolver on the contact cache that turns a chat key into a
 * display name and avatar by calling IndexApi synchronously. Hawk is built before any value is
 * read from it, and createApi is called only after Http.initHttp.
 */
package com.alrizo.easyedu.parents.base;

import android.support.multidex.MultiDexApplication;

import com.library.http.Http;
import com.library.http.JsonResult;
import com.library.im.cache.ContactsCacheUtils;
import com.library.im.controller.HxHelper;
import com.library.im.domain.EaseUser;
import com.library.utils.CheckUtil;
import com.library.utils.GlideUtil;
import com.library.utils.SdCardUtil;
import com.library.utils.UserType;
import com.orhanobut.hawk.Hawk;
import com.orhanobut.hawk.HawkBuilder;
import com.orhanobut.hawk.LogLevel;
import com.alrizo.easyedu.parents.activity.MainActivity;
import com.alrizo.easyedu.parents.activity.chat.ChatActivity;
import com.alrizo.easyedu.parents.activity.contacts.CircleInfoDetailActivity;
import com.alrizo.easyedu.parents.api.IndexApi;
import com.alrizo.easyedu.parents.dto.GroupDetailDto;
import com.alrizo.easyedu.parents.dto.HInfoDto;
import com.alrizo.easyedu.parents.utils.QiniuUtils;

import java.io.IOException;

public class AppApplication extends MultiDexApplication {
    @Override
    public void onCreate() {
        super.onCreate();
        // 初始化Sd卡
        SdCardUtil.initFileDir(this);
        HxHelper.getInstance().init(this, ChatActivity.class, MainActivity.class, CircleInfoDetailActivity.class);
        Http.initHttp(this);
        GlideUtil.init(this);

        Hawk.init(this)
                .setEncryptionMethod(HawkBuilder.EncryptionMethod.MEDIUM)
                .setStorage(HawkBuilder.newSqliteStorage(this))
                .setLogLevel(LogLevel.FULL)
                .build();
        // When a key is missing, the defaults apply: an empty session, an empty avatar and the
        // TEACHER type.
        Http.user_session = Hawk.get("user_session", "");
        HxHelper.avatar = Hawk.get("user_avatar", "");
        com.library.utils.AppConstants.type = Hawk.get("USER_TYPE", UserType.TEACHER);

        final IndexApi indexApi = Http.http.createApi(IndexApi.class);
        // 会话key为 "群id_x" 时按群组加载，否则按用户加载
        ContactsCacheUtils.getInstance(this).setProcess(new com.library.im.cache.Process() {
            @Override
            public EaseUser process(String hx) {
                try {
                    // Splitting on underscore turns "123_x" into two parts, so it gets a group
                    // lookup by "123". Any other count takes the user path. Java drops trailing
                    // empty parts, so "abc_" gives one part and is looked up as a login number.
                    String[] parts = hx.split("_");
                    JsonResult<HInfoDto> userInfo;
                    EaseUser user;
                    if(parts.length!=2) {
                        // execute() runs on the calling thread, so process blocks until the server
                        // answers. body() is null for a non-2xx reply, and the null check covers
                        // that case.
                        userInfo = indexApi.userInfo(hx)
                                .execute()
                                .body();
                        if (userInfo != null && userInfo.isOk()) {
                            user = new EaseUser(hx);
                            user.setNick(userInfo.data.name);
                            user.setAvatar(userInfo.data.avatar);
                            return user;
                        }
                    }else {
                        JsonResult<GroupDetailDto> group = indexApi.groupDetail(parts[0]).execute().body();
                        if(group!=null&&group.isOk()) {
                            user = new EaseUser(hx);
                            user.setNick(group.data.getBanner());
                            String avatars = "";
                            // Builds a comma-joined avatar list that ends in a trailing comma. It
                            // skips null members and avatars that CheckUtil.isNull rejects.
                            // Avatars a and b give "a,b,", and a group with none gives an empty
                            // string.
                            for (GroupDetailDto.UsersEntity u : group.data.getUsers()) {
                                if (u != null && !CheckUtil.isNull(u.getAvatar())) {
                                    avatars += u.getAvatar() + ",";
                                }
                            }
                            user.setAvatar(avatars);
                            return user;
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // Null comes back when the reply is missing or not ok, or when the request throws
                // IOException. Other exceptions propagate to the cache.
                return null;
            }
        });

        QiniuUtils.init(this);
    }
}
