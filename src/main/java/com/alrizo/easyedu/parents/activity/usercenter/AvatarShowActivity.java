/*
 * Shows an avatar full screen and, unless opened from the attendance list, lets the user replace
 * it with a new photo. onGetBundle reads "from" and "avatar", and init loads the image while a
 * progress bar is visible. The edit button opens an action sheet that starts the camera or album
 * pick. Results come back through onActivityResult: camera (1001) and album (2001) images are
 * passed to cropPhoto, and the crop result (3001) is read from SdCardUtil.TEMP and passed to
 * uploadAvatar. uploadAvatar sends the file through QiniuUtils, then registers the returned key
 * with the parent or the student avatar endpoint, depending on "from".
 */
package com.alrizo.easyedu.parents.activity.usercenter;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;

import butterknife.InjectView;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.library.activity.BasicActivity;
import com.library.http.CallBack;
import com.library.http.Http;
import com.library.utils.BitmapUtil;
import com.library.utils.Dp2PxUtil;
import com.library.utils.GlideUtil;
import com.library.utils.SdCardUtil;
import com.library.utils.Uri2PatchUtil;
import com.library.widget.photoview.PhotoView;
import com.library.widget.photoview.PhotoViewAttacher;
import com.orhanobut.hawk.Hawk;
import com.alrizo.easyedu.parents.R;
import com.alrizo.easyedu.parents.api.AuthApi;
import com.alrizo.easyedu.parents.api.UserApi;
import com.alrizo.easyedu.parents.dto.UserCenter;
import com.alrizo.easyedu.parents.dto.UserInfo;
import com.alrizo.easyedu.parents.utils.QiniuUtils;
import com.alrizo.easyedu.parents.utils.ToastUtils;

/**
 * 图片预览
 */
public class AvatarShowActivity extends BasicActivity {


    /**
     * These four views are assigned by AvatarShowActivity$$ViewInjector when its inject runs, and
     * set to null by its reset.
     */
    @InjectView(R.id.title_toolbar)
    Toolbar toolbar;
    @InjectView(R.id.right_btn)
    Button rightBtn;
    @InjectView(R.id.image)
    PhotoView image;
    @InjectView(R.id.loading)
    ProgressBar progressBar;


    /**
     * Decides whether the edit button is shown and which avatar endpoint uploadAvatar uses. init
     * calls equals on it, so the bundle must carry a "from" string.
     */
    String from;
    /**
     * URL of the avatar to display, handed to GlideUtil.loadPicture in init.
     */
    String imageUrl;

    /**
     * userApi handles the parent's own avatar and profile, while authApi handles the student
     * avatar.
     */
    private final UserApi userApi = Http.http.createApi(UserApi.class);
    private final AuthApi authApi = Http.http.createApi(AuthApi.class);


    @Override
    protected void onGetBundle(Bundle bundle) {
        // With a null bundle, both from and imageUrl stay null.
        if (bundle!=null){
            from=bundle.getString("from");
            imageUrl=bundle.getString("avatar");
        }
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_avatar_show;
    }

    UserInfo userInfo;

    @Override
    protected void init() {

        // Cached user read from Hawk under "USER". The parent-avatar success path writes the new
        // avatar into it and stores it back.
        userInfo = Hawk.get("USER");

        setToolbar(toolbar,"查看头像");
        // Only the exact value "AttendanceInnerAdapter" hides the button. Any other value shows
        // "编辑头像" and wires it to showPickUp.
        if(from.equals("AttendanceInnerAdapter")){
            rightBtn.setVisibility(View.GONE);
        }else{
            rightBtn.setVisibility(View.VISIBLE);
            rightBtn.setText("编辑头像");
            rightBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    showPickUp();
                }
            });
        }

        //需要明确指定宽高
        ViewGroup.LayoutParams layoutParams = image.getLayoutParams();
        // Both dimensions are taken from the screen size in pixels, so the PhotoView fills the
        // display.
        layoutParams.height = Dp2PxUtil.getScreenHeight(context);
        layoutParams.width = Dp2PxUtil.getScreenWidth(context);
        image.setLayoutParams(layoutParams);
        // A tap anywhere on the photo closes the screen.
        image.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
            @Override
            public void onPhotoTap(View view, float x, float y) {
                finish();
            }
        });

        // The third argument is the default drawable passed to GlideUtil. The callbacks below show
        // the progress bar when loading starts and hide it when loading ends, whether it succeeds
        // or fails.
        GlideUtil.loadPicture(imageUrl, new GlideDrawableImageViewTarget(image) {
            @Override
            public void onLoadStarted(Drawable placeholder) {
                super.onLoadStarted(placeholder);
                progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onLoadFailed(Exception e, Drawable errorDrawable) {
                // view is the ImageView held by the Glide target, here the image field, so the
                // error drawable replaces the picture.
                view.setImageDrawable(errorDrawable);
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> animation) {
                // The drawable is set directly and the animation argument is not used.
                image.setImageDrawable(resource);
                progressBar.setVisibility(View.GONE);
            }

        }, R.drawable.default_image);


    }


    private void showPickUp() {
        // Action sheet titled "上传照片" with a cancel button and two items. Position 0 opens the
        // camera and position 1 picks from the album. Any other position does nothing.
        new AlertView("上传照片", null, "取消", null, new String[]{"拍照", "从相册中选择"}, this, AlertView.Style.ActionSheet, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                if (position == 0) {
                    openCamera();
                } else if (position == 1) {
                    pickUpPhoto();
                }
            }
        }).show();
    }


    //重写父类中的onActivityResult方法
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK is handled, so a cancelled camera, album or crop result is ignored.
        switch (resultCode) {
            case RESULT_OK:
                switch (requestCode) {
                    // The camera output is read back from the fixed SdCardUtil.TEMP location and
                    // cropped.
                    case 1001://拍摄photo
                        Uri uri = Uri.parse(SdCardUtil.TEMP);
                        cropPhoto(uri);
                        break;
                    case 2001://选择相册之后的处理


                        /**同样采用弹出选择照片对话框，用户点击从相册中选择，并且已经选择了一张照片*/
                        Uri albumUri;
                        try {
                            String path = Uri2PatchUtil.getPath(this, data.getData());
                            albumUri = Uri.parse("file://" + path);
                            cropPhoto(albumUri);

                        } catch (Exception e) {
                            cropPhoto(data.getData());
                        }
                        break;
                    // The crop result is read from the same SdCardUtil.TEMP location, and getPath
                    // strips the URI down to a file path for the upload.
                    case 3001://裁剪完成后上传头像
                        Uri cropUri = Uri.parse(SdCardUtil.TEMP);
                        String picPath = cropUri.getPath();
                            uploadAvatar(picPath);
                        break;
                }
                break;
        }
    }

    /**
     * Shows the loading dialog, uploads the file at path, then updates the avatar on the server.
     * Every result path dismisses the dialog.
     */
    private void uploadAvatar(final String path) {
        loading.show();

        // "UserInfoActivity" means the signed-in parent's avatar. Any other value means a
        // student's avatar.
        if (from.equals("UserInfoActivity")) {
            //更新当前用户头像
            QiniuUtils.upload(path, new QiniuUtils.CallBack() {
                @Override
                public void complete(final String key) {
                    // A null key means the file upload itself failed, so no avatar update is sent.
                    if (key == null) {
                        loading.dismiss();
                        showMessage("上传图片失败");
                    } else {
                        userApi
                                .updateAvatar(key)
                                .enqueue(new CallBack<String>() {
                                    @Override
                                    public void sucess(String response) {
                                        loading.dismiss();
                                        // The just-uploaded local file is decoded and shown at
                                        // once, before the profile refresh.
                                        image.setImageBitmap(BitmapUtil.decodeBitmapSd(path));
                                        showMessage("头像更新成功");
                                        // The response is stored as the new avatar in the cached
                                        // "USER" object and under "user_avatar". loadParentInfo
                                        // then refreshes the profile and closes the screen.
                                        userInfo.avatar = response;
                                        Hawk.put("USER", userInfo);
                                        Hawk.put("user_avatar", response);
                                        loadParentInfo();
                                    }

                                    @Override
                                    public void fail(int code) {
                                        loading.dismiss();
                                        ToastUtils.showToast(context, code);
                                    }
                                });
                    }
                }
                // Upload progress is ignored in both branches.
                @Override
                public void process(double persont) {

                }
            });
        }else{
            //更新学生头像
            QiniuUtils.upload(path, new QiniuUtils.CallBack() {
                @Override
                public void complete(final String key) {
                    if (key == null) {
                        loading.dismiss();
                        showMessage("上传图片失败");
                    } else {
                        // The student avatar goes through authApi rather than userApi, and no
                        // cached user data is changed.
                        authApi
                                .updateStuAvatar(key)
                                .enqueue(new CallBack<String>() {
                                    @Override
                                    public void sucess(String response) {
                                        loading.dismiss();
                                        // The returned URL is loaded, and the screen is finished
                                        // right after the message.
                                        GlideUtil.loadPicture(response,image);
                                        showMessage("头像更新成功");
                                        finish();
                                    }

                                    @Override
                                    public void fail(int code) {
                                        loading.dismiss();
                                        showMessage("头像更新失败");
                                    }
                                });
                    }
                }
                @Override
                public void process(double persont) {

                }
            });
        }
    }

    /**
     * Fetches the parent profile using the "user_session" value from Hawk, or "" if none is
     * stored. On success it overwrites "user_avatar" and "user_name" and finishes. On failure
     * nothing happens, so the screen stays open after the upload already succeeded.
     */
    private void loadParentInfo(){
        userApi
                .getParentInfo(Hawk.get("user_session",""))
                .enqueue(new CallBack<UserCenter>() {
                    @Override
                    public void sucess(UserCenter response) {
                        //加载
                        GlideUtil.loadPicture(response.avatar,image);
                        Hawk.put("user_avatar",response.avatar);
                        Hawk.put("user_name",response.name);
                        finish();
                    }

                    @Override
                    public void fail(int code) {

                    }
                });
    }
}
