/*
 * Shows a share panel that loads images from URLs passed in the intent. On a button press it saves
 * the loaded bitmaps as JPEG files, copies the intent's text to the clipboard, and starts another
 * app's activity with the images. onCreate must run first, because it fills urlList and content
 * and starts the loads whose results land in imgList. onViewClicked checks that the target package
 * is installed and then calls share. share calls saveImgs on the main thread, then builds and
 * launches the intent on a new thread, which finally closes this activity.
 */
package com.lanlerex.app.activity;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.lanlerex.app.R;
import com.lanlerex.app.common.T;
import com.lanlerex.app.utils.ImgUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ShareUtilsActivity extends Activity {

    /**
     * Directory prefix ending in a slash; share joins it directly with each file name from
     * saveImgs.
     */
    String storePath = "";
    /**
     * Replaced in onCreate by the bundle's "urls" list.
     */
    List<String> urlList =  new ArrayList<>();
    /**
     * Filled asynchronously by getBitmap's load callbacks, so its size keeps growing after
     * onCreate returns.
     */
    List<Bitmap> imgList =  new ArrayList<>();
    /**
     * Stays empty when the intent has no extras or no "content" string.
     */
    private String content="";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);
        // A touch outside the window closes the activity.
        setFinishOnTouchOutside(true);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        ButterKnife.bind(this);
        storePath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "tkysave/";
        Intent intent = getIntent();
        // The intent must carry a bundle under "bitmap" that holds a string list "urls"; neither
        // value is checked for null.
        Bundle bundle = intent.getBundleExtra("bitmap");
        urlList = bundle.getStringArrayList("urls");
        // Any exception here, such as from missing extras, is swallowed, and content keeps its
        // empty default.
        try {
            content = getIntent().getExtras().getString("content");
        } catch (Exception e) {

        }
        imgList = getBitmap();
    }

    @OnClick({R.id.copy_friends_cicle_btn, R.id.copy_friends_qq, R.id.copy_friends_cicle_zone, R.id.copy_friends_btn, R.id.share_box})
    public void onViewClicked(View view) {
        // The clicked view's id selects the action; the share box closes the panel.
        switch (view.getId()) {
            default:
                break;
            case R.id.tv_left:
            case R.id.share_box:
                finish();
                break;
            // Each share case first asks the package manager for a launch intent of the target
            // package; when there is none it shows a short toast and returns without sharing.
            case R.id.copy_friends_btn:
                if (getPackageManager().getLaunchIntentForPackage("com.tencent.mm") == null) {
                    T.showShort(ShareUtilsActivity.this, "请安装微信客户端");
                    return;
                }
                // Type codes: 0 and 1 target the package com.tencent.mm, 2 targets
                // com.tencent.mobileqq, and 3 targets com.qzone; share maps each code to a
                // component.
                share(0, imgList);
                break;
            case R.id.copy_friends_cicle_btn:
                if (getPackageManager().getLaunchIntentForPackage("com.tencent.mm") == null) {
                    T.showShort(ShareUtilsActivity.this, "请安装微信客户端");
                    return;
                }
                // For type 1 a confirmation dialog comes first: only its positive button calls
                // share, and the negative button just dismisses.
                final CustomWxDialog.Builder builder = new CustomWxDialog.Builder(this);
                builder.setMessage("");
                builder.setTitle("");
                builder.setPositiveButton("打开微信", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        share(1, imgList);
                    }
                });
                builder.setNegativeButton("取消",
                        new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });

                builder.create().show();
                break;
            case R.id.copy_friends_qq:
                if (getPackageManager().getLaunchIntentForPackage("com.tencent.mobileqq") == null) {
                    T.showShort(ShareUtilsActivity.this, "请安装QQ客户端");
                    return;
                }
                share(2, imgList);
                break;

            case R.id.copy_friends_cicle_zone:
                if (getPackageManager().getLaunchIntentForPackage("com.qzone") == null) {
                    T.showShort(ShareUtilsActivity.this, "请安装QQ空间客户端");
                    return;
                }
                share(3, imgList);
                break;
        }
    }

    //分享
    private void share(final int type, final List<Bitmap> imgList) {
        // imgList holds only bitmaps whose loads have finished; if none have finished yet, the
        // toast shows and nothing is saved.
        if (imgList.size() <= 0) {
            T.showShort(ShareUtilsActivity.this, "未选择分享图片");
            return;
        }
        // Runs on the calling thread, so every bitmap is written before the worker thread starts;
        // only files that saved successfully are named in the result.
        final List<String> fileNames = saveImgs(imgList);
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent();
                ComponentName comp = null;
                // Picks the target component from type; any other type leaves comp null.
                if (type == 2 || type == 3) {
                    if (type == 2) {
                        comp = new ComponentName("com.tencent.mobileqq", "com.tencent.mobileqq.activity.JumpActivity");
                    } else {
                        comp = new ComponentName("com.qzone", "com.qzonex.module.operation.ui.QZonePublishMoodActivity");
                    }
                } else if (type == 0 || type == 1) {
                    if (type == 0) {
                        comp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI");
                    } else {
                        /**分享到朋友圈*/
                        comp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareToTimeLineUI");
                    }
                }
                intent.setType("image/*");
                ArrayList<Uri> imageUris = new ArrayList<Uri>();
                for (int i = 0; i < fileNames.size(); i++) {
                    // Types 0 and 1 get content URIs from NewShareActivity.getImageContentUri for
                    // the file, while 2 and 3 get a URI parsed straight from the path string.
                    if (type == 0 || type == 1) {
                        imageUris.add(NewShareActivity.getImageContentUri(getApplicationContext(), new File(storePath + fileNames.get(i))));
                    } else {
                        imageUris.add(Uri.parse(storePath + fileNames.get(i)));
                    }
                }

                // For type 1 with more than one file, the intent opens LauncherUI in a new task
                // and carries no action or image stream. For type 1 with zero or one file, as for
                // every other type, it sends the URI list as ACTION_SEND_MULTIPLE.
                if (type == 1) {
                    if (fileNames.size() > 1) {
                        comp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    } else {
                        intent.setAction(Intent.ACTION_SEND_MULTIPLE);
                        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, imageUris);
                    }
                } else {
                    intent.setAction(Intent.ACTION_SEND_MULTIPLE);
                    intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, imageUris);
                }

                intent.setComponent(comp);
                intent.putExtra("Kdescription", "");
                // The content text goes on the clipboard before the launch, so it is available to
                // paste once the target app opens.
                ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE); //获取手机系统的剪切板
                ClipData clipData = ClipData.newPlainText("Label", content);
                clipboardManager.setPrimaryClip(clipData); //赋值
                startActivity(intent);
                // Closes this activity right after starting the target, from the worker thread.
                finish();
            }
        });
        thread.start();

    }

    //保存图片
    private List<String> saveImgs(List<Bitmap> imgList) {
        List<String> fileNames = new ArrayList<>();
        for (int i = 0; i < imgList.size(); i++) {
            // Numeric addition happens before concatenation: with currentTimeMillis() returning
            // 1000 and i = 2, the name is "1002.jpg", not "10002.jpg".
            String fileName = System.currentTimeMillis() + i + ".jpg";
            // A bitmap whose save fails is skipped, so the returned list can be shorter than
            // imgList and its indexes may no longer line up with it.
            if (ImgUtils.saveImageToGallery2(this, imgList.get(i), fileName)) {
                fileNames.add(fileName);
            }
        }
        return fileNames;
    }

    //加载图片，结果异步加入列表
    private List<Bitmap> getBitmap() {
        // Returns the list at once while it is still empty; each Glide callback appends a bitmap
        // later, in completion order rather than URL order.
        final List<Bitmap> list = new ArrayList<>();
        for (int i = 0; i < urlList.size(); i++) {
            // Glide.with(this) ties each load to this activity's lifecycle.
            Glide.with(this)
                    .asBitmap()
                    .load(urlList.get(i))
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            list.add(resource);
                        }
                    });
        }
        return list;
    }
}
