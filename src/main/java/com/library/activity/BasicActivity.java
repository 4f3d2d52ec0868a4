/*
 * Base for the app's activities. onCreate applies a theme saved in Hawk, registers the activity
 * with AppManager and sets up the shared fields. It then inflates the subclass layout, injects
 * views and hands over to the subclass hooks; onDestroy unregisters the activity. Helpers cover
 * toasts, starting activities with optional extras and results, toolbar setup, fragment
 * replacement and keyboard-aware scrolling. They also start camera, gallery and crop intents,
 * whose results return to onActivityResult with request codes 1001, 2001 and 3001.
 */
package com.library.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.library.R;
import com.library.dialog.DialogLoading;
import com.library.utils.AppManager;
import com.library.utils.SdCardUtil;
import com.orhanobut.hawk.Hawk;

import java.io.File;

/**
 * 所有activity的基类
 * onCreate: 布局与注入 -> onGetBundle(intent extras, 可为null) -> init
 */
public abstract class BasicActivity extends AppCompatActivity {

    /**
     * The activity itself, set in onCreate; null before that.
     */
    public BasicActivity context;
    public DialogLoading loading;
    /**
     * Display width in pixels, read once at creation.
     */
    public int screenWidth;

    protected abstract void onGetBundle(Bundle bundle);

    protected abstract int getViewId();

    protected abstract void init();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // 设置页选择的主题 (ThemDialog)
        int theme = Hawk.get("theme", 0);
        // Must run before super.onCreate and setContentView so the theme reaches the inflated
        // views; 0 keeps the manifest theme.
        if (theme != 0) setTheme(theme);
        super.onCreate(savedInstanceState);
        context = this;
        loading = new DialogLoading(this);
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        // Paired with removeActivity in onDestroy.
        AppManager.getAppManager().addActivity(this);
        // The layout must be set before injection so the bound views exist. onGetBundle runs
        // before init so init can use the parsed extras.
        setContentView(getViewId());
        ButterKnife.inject(this);
        onGetBundle(getIntent().getExtras());
        init();
    }

    @Override
    protected void onDestroy() {
        AppManager.getAppManager().removeActivity(this);
        super.onDestroy();
    }

    public void showMessage(final String msg) {
        // Posting to the UI thread lets callers on network callback threads show a toast.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * code 为服务器返回的错误码，不是资源id
     */
    public void showMessage(int code) {
        // A code of 404 shows as the text "404".
        showMessage(String.valueOf(code));
    }

    public void startActivity(Bundle bundle, Class<?> cls) {
        Intent intent = new Intent(this, cls);
        // A null bundle starts the activity with no extras.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    protected void startForResult(Bundle bundle, int requestCode, Class<?> cls) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }

    protected void finishResult() {
        // Always reports RESULT_OK; the caller receives it in onActivityResult.
        setResult(RESULT_OK);
        finish();
    }

    protected void finishResult(Intent data) {
        setResult(RESULT_OK, data);
        finish();
    }

    /**
     * 带返回键的标题栏；标题栏里有 id 为 title 的 TextView 时标题写在它上面
     */
    public void setToolbar(Toolbar toolbar) {
        // Installs the toolbar first; getSupportActionBar returns null until setSupportActionBar
        // has run.
        setUnBackToolBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    public void setToolbar(Toolbar toolbar, String title) {
        setToolbar(toolbar);
        TextView titleView = (TextView) toolbar.findViewById(R.id.title);
        // setUnBackToolBar already hid the action bar title when this view exists, so the title
        // goes to the view.
        if (titleView != null) {
            titleView.setText(title);
        } else {
            getSupportActionBar().setTitle(title);
        }
    }

    public void setUnBackToolBar(Toolbar toolbar) {
        setSupportActionBar(toolbar);
        TextView titleView = (TextView) toolbar.findViewById(R.id.title);
        if (titleView != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            // A title already set in the layout wins; only an empty view gets the activity label.
            if (TextUtils.isEmpty(titleView.getText())) {
                titleView.setText(getTitle());
            }
        }
    }

    protected void replaceFragment(int containerId, String tag, Fragment fragment) {
        // Allows commits after the state is saved; such a transaction can be lost if the activity
        // is restored.
        getSupportFragmentManager().beginTransaction().replace(containerId, fragment, tag).commitAllowingStateLoss();
    }

    /**
     * 拍照，照片存到 SdCardUtil.TEMP，requestCode 1001
     */
    protected void openCamera() {
        // TEMP is parsed as a URI string, while the path overload turns a plain file path into a
        // file URI.
        startCamera(Uri.parse(SdCardUtil.TEMP));
    }

    protected void openCamera(String path) {
        startCamera(Uri.fromFile(new File(path)));
    }

    private void startCamera(Uri output) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, output);
        startActivityForResult(intent, 1001);
    }

    /**
     * 从相册选图，requestCode 2001
     */
    protected void pickUpPhoto() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        startActivityForResult(intent, 2001);
    }

    /**
     * 裁剪成正方形，结果存到 SdCardUtil.TEMP，requestCode 3001
     */
    protected void cropPhoto(Uri uri) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        // A 300 x 300 result; with return-data false the image goes to EXTRA_OUTPUT instead of the
        // result Intent.
        intent.putExtra("outputX", 300);
        intent.putExtra("outputY", 300);
        intent.putExtra("return-data", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.parse(SdCardUtil.TEMP));
        startActivityForResult(intent, 3001);
    }

    /**
     * 软键盘弹出时把 root 上移，让获得焦点的输入框留在键盘上方
     */
    protected void controlKeyboardLayout(final View root) {
        root.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect rect = new Rect();
                root.getWindowVisibleDisplayFrame(rect);
                View focus = getCurrentFocus();
                // Height of the root view below the visible frame. More than a quarter of the root
                // is treated as the keyboard being open: with a 1920 px root and a visible bottom
                // at 1100, hidden is 820 > 480.
                int hidden = root.getRootView().getHeight() - rect.bottom;
                if (focus != null && hidden > root.getRootView().getHeight() / 4) {
                    int[] location = new int[2];
                    focus.getLocationInWindow(location);
                    // Adding scrollY undoes the current shift. With the field at window y 1200,
                    // height 100, scrollY 0 and a visible bottom at 1100, it scrolls by 200. A
                    // field already above the keyboard gives a negative value, clamped to 0.
                    int scroll = location[1] + focus.getHeight() + root.getScrollY() - rect.bottom;
                    root.scrollTo(0, Math.max(scroll, 0));
                } else {
                    // With no focused view or no keyboard, the root returns to its unshifted
                    // position.
                    root.scrollTo(0, 0);
                }
            }
        });
    }
}
