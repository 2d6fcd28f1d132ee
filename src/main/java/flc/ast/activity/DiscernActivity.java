/*
 * Shows the picture at imgPath and sends it to ApiManager.humanApi().hmBodySegBmp for body
 * segmentation. On success the returned bitmap and inchBean are handed to EditPictureActivity
 * through its static fields, that activity is started and this one closes. On failure the fail
 * layout shows and a DiscernFinishTask is posted 1000 ms later. Callers must set imgPath and
 * inchBean before starting it.
 */
package flc.ast.activity;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;

import app.callback.DiscernFinishTask;
import app.core.databinding.ActivityDiscernBinding;

import flc.ast.BaseAc;
import flc.ast.bean.ClassifyBean;

import com.blankj.utilcode.util.NetworkUtils;
import com.bumptech.glide.Glide;

import lib.api.callback.IResultListener;

import qgfs.pure.gener.R;

import stark.common.apis.ApiManager;

public class DiscernActivity extends BaseAc<ActivityDiscernBinding> {

    /**
     * Static input, read both by Glide for the preview and, through Uri.parse, as the segmentation
     * source.
     */
    public static String imgPath = "";
    public static ClassifyBean.IdPhotosBean inchBean;

    @Override
    public int onCreate() {
        return R.layout.activity_discern;
    }

    @Override
    public void initView() {
        mDataBinding.ivDiscernBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        Glide.with(this).load(imgPath).into(mDataBinding.ivDiscernImg);
    }

    @Override
    public void initData() {
        // When NetworkUtils.isConnected() is false, only the please_connt_net toast is shown. No segmentation request
        // is made and the page stays open.
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showShort(R.string.please_connt_net);
            return;
        }
        ApiManager.humanApi().hmBodySegBmp(this, Uri.parse(imgPath), new IResultListener<Bitmap>() {
            @Override
            public void onResult(boolean success, String msg, Bitmap bitmap) {
                if (success && bitmap != null) {
                    // Both fields are set before startActivity because EditPictureActivity reads
                    // them in its own initView and initData.
                    EditPictureActivity.inchBean = inchBean;
                    EditPictureActivity.mBitmap = bitmap;
                    startActivity(EditPictureActivity.class);
                    finish();
                } else {
                    mDataBinding.llDiscernFail.setVisibility(View.VISIBLE);
                    // The activity is wrapped in DiscernActivityHandler, and the task runs 1000 ms
                    // later on this thread's Looper.
                    new Handler().postDelayed(new DiscernFinishTask(new DiscernActivityHandler(DiscernActivity.this)), 1000);
                }
            }
        });
    }

    /**
     * Carries the activity reference to DiscernFinishTask through its final field.
     */
    public static class DiscernActivityHandler {
        public final DiscernActivity activity;

        public DiscernActivityHandler(DiscernActivity activity) {
            this.activity = activity;
        }
    }
}
