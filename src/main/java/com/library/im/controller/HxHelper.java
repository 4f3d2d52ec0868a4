package com.library.im.controller;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.library.im.DemoModel;

/**
 * Sets up the chat module and signs in to the chat service.
 */
public class HxHelper {

    /** avatar URL of the signed-in user, shown on the user's own messages */
    public static String avatar;

    private static HxHelper instance;

    private DemoModel model;
    private Class<?> circleDetailActivity;

    public static synchronized HxHelper getInstance() {
        if (instance == null) {
            instance = new HxHelper();
        }
        return instance;
    }

    /**
     * Runs before Hawk and Http are set up, so it uses neither. The chat and main activities
     * would serve notifications of arriving messages, which the on-device chat stand-in never
     * delivers.
     *
     * @param circleDetailActivity opened with the long "id" when a shared post is tapped in a chat
     */
    public void init(Context context, Class<?> chatActivity, Class<?> mainActivity, Class<?> circleDetailActivity) {
        model = new DemoModel(context.getApplicationContext());
        this.circleDetailActivity = circleDetailActivity;
    }

    public Class<?> getCircleDetailActivity() {
        return circleDetailActivity;
    }

    /**
     * The result reaches callBack on the main thread.
     */
    public void login(String username, String password, final CallBack callBack) {
        final Handler handler = new Handler(Looper.getMainLooper());
        EMClient.getInstance().login(username, password, new EMCallBack() {
            @Override
            public void onSuccess() {
                post(true);
            }

            @Override
            public void onError(int code, String error) {
                post(false);
            }

            @Override
            public void onProgress(int progress, String status) {
            }

            private void post(final boolean state) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        callBack.callBack(state);
                    }
                });
            }
        });
    }

    public DemoModel getModel() {
        return model;
    }

    public interface CallBack {
        void callBack(boolean state);
    }
}
