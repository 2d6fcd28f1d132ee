/*
 * Runs a camera screen for taking an ID photo. initData asks for camera and microphone permission
 * and sets up the camera view only when both are granted. The shutter, a three-second delay toggle
 * and a lens switch are handled in onClickCallback. A taken picture is turned into a bitmap no
 * larger than the screen and saved as a PNG on a background thread. Its URI string is then passed
 * with the static inchBean to DiscernActivity through that activity's static fields.
 */
package flc.ast.activity;

import android.Manifest;
import android.graphics.Bitmap;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import flc.ast.BaseAc;
import flc.ast.bean.ClassifyBean;
import flc.ast.databinding.ActivityShotInchBinding;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.otaliastudios.cameraview.BitmapCallback;
import com.otaliastudios.cameraview.CameraException;
import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.PictureResult;
import com.otaliastudios.cameraview.controls.Facing;
import com.otaliastudios.cameraview.controls.Mode;
import com.otaliastudios.cameraview.size.Size;
import com.otaliastudios.cameraview.size.SizeSelector;
import com.otaliastudios.cameraview.size.SizeSelectors;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.List;

import qgfs.pure.gener.R;

import stark.common.basic.utils.DensityUtil;
import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.UriUtil;

public class ShotInchActivity extends BaseAc<ActivityShotInchBinding> {

    /**
     * 选择的证件信息
     */
    public static ClassifyBean.IdPhotosBean inchBean;
    /**
     * isDelay and shotTime change together: the delay is either off with 0 ms or on with 3000 ms.
     */
    public boolean isDelay = false;
    public int shotTime = 0;
    /**
     * Seconds left in the countdown, decremented on each tick.
     */
    public int number;

    @Override
    public int onCreate() {
        return R.layout.activity_shot_inch;
    }

    @Override
    public void initView() {
        mDataBinding.ivShotInchBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mDataBinding.ivShotInchDelay.setOnClickListener(this);
        mDataBinding.ivShotInchStart.setOnClickListener(this);
        mDataBinding.ivShotInchReversal.setOnClickListener(this);
    }

    public static boolean matchesWidth(int width, Size size) {
        return size.getWidth() == width;
    }

    /**
     * 获取权限
     */
    private void getPermission() {
        PermissionUtils.permission(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
                .callback(new PermissionUtils.SingleCallback() {
                    @Override
                    public void callback(boolean allGranted, List<String> granted, List<String> deniedForever, List<String> denied) {
                        if (allGranted) {
                            initCameraView();
                        }
                    }
                }).request();
    }

    private void initCameraView() {
        mDataBinding.cameraView.setMode(Mode.VIDEO);
        // Ties opening and closing the camera to this activity's lifecycle.
        mDataBinding.cameraView.setLifecycleOwner(this);

        int width = DensityUtil.getWith(mContext);
        int height = DensityUtil.getHeight(mContext);
        // The picture size must both fit within the screen's pixel area and match the screen width
        // exactly. Example: on a 1080x2340 screen, 1080x1920 passes (2,073,600 is under
        // 2,527,200), while 1440x1080 fails the width test.
        SizeSelector biggest = SizeSelectors.maxArea(height * width);
        SizeSelector ratio = SizeSelectors.withFilter(size -> matchesWidth(width, size));
        SizeSelector defaultSize = SizeSelectors.and(biggest, ratio);
        mDataBinding.cameraView.setPictureSize(defaultSize);

        mDataBinding.cameraView.addCameraListener(new CameraListener() {
            @Override
            public void onPictureTaken(PictureResult result) {
                // Re-enabled as soon as a result arrives, before the bitmap is built.
                mDataBinding.ivShotInchStart.setEnabled(true);
                int w = result.getSize().getWidth();
                int h = result.getSize().getHeight();
                int sW = DensityUtil.getWith(mContext);
                int sH = DensityUtil.getHeight(mContext);
                // If the picture has more pixels than the screen, the bitmap is requested at
                // screen size; otherwise it is requested at the picture's own size.
                if ((w * h) > (sW * sH)) {
                    w = sW;
                    h = sH;
                }

                result.toBitmap(w, h, new BitmapCallback() {
                    @Override
                    public void onBitmapReady(Bitmap bitmap) {
                        showDialog(getString(R.string.ready_picture_ing));
                        RxUtil.create(new RxUtil.Callback<String>() {
                            @Override
                            public void doBackground(ObservableEmitter<String> emitter) {
                                String filePath = FileUtil.generateFilePath("/myTemporary", ".png");
                                ImageUtils.save(bitmap, filePath, Bitmap.CompressFormat.PNG);
                                // The file is saved to a generated /myTemporary path and handed on
                                // as a URI string rather than a file path.
                                emitter.onNext(UriUtil.path2Uri(mContext, filePath).toString());
                            }

                            @Override
                            public void accept(String imgPath) {
                                dismissDialog();
                                // DiscernActivity's static fields are set just before it starts,
                                // since they carry the photo and the chosen size to it.
                                if (!TextUtils.isEmpty(imgPath)) {
                                    DiscernActivity.inchBean = inchBean;
                                    DiscernActivity.imgPath = imgPath;
                                    startActivity(DiscernActivity.class);
                                }
                            }
                        });
                    }
                });
            }

            @Override
            public void onCameraError(CameraException exception) {
                // Re-enables the shutter so that a failed capture does not leave it disabled.
                mDataBinding.ivShotInchStart.setEnabled(true);
            }
        });
    }

    @Override
    public void initData() {
        getPermission();
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.ivShotInchDelay:
                if (isDelay) {
                    isDelay = false;
                    shotTime = 0;
                    mDataBinding.ivShotInchDelay.setImageResource(R.drawable.aads);
                } else {
                    isDelay = true;
                    shotTime = 3000;
                    mDataBinding.ivShotInchDelay.setImageResource(R.drawable.s3);
                }
                break;
            case R.id.ivShotInchReversal:
                reversalLens();
                break;
            case R.id.ivShotInchStart:
                startShot();
                break;
        }
    }

    private void delayNumber() {
        // For the 3000 ms delay, number starts at 3. onTick shows the current value and then
        // decrements it, so the label counts down from 3 until onFinish hides it.
        number = shotTime / 1000;
        // The timer runs for the same shotTime as the capture delay in startShot, so the label
        // disappears about when the picture is taken.
        new CountDownTimer(shotTime, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                mDataBinding.tvShotInchNumber.setVisibility(View.VISIBLE);
                mDataBinding.tvShotInchNumber.setText(number-- + "");
            }

            @Override
            public void onFinish() {
                mDataBinding.tvShotInchNumber.setVisibility(View.GONE);
            }
        }.start();
    }

    private void reversalLens() {
        // Any facing other than BACK switches to BACK.
        if (mDataBinding.cameraView.getFacing() == Facing.BACK) {
            mDataBinding.cameraView.setFacing(Facing.FRONT);
        } else {
            mDataBinding.cameraView.setFacing(Facing.BACK);
        }
    }

    private void startShot() {
        // The shutter stays disabled until a picture result or a camera error re-enables it, which
        // blocks double captures.
        mDataBinding.ivShotInchStart.setEnabled(false);
        // When a capture is already running, its own result or error re-enables the shutter.
        if (mDataBinding.cameraView.isTakingPicture()) {
            return;
        }
        if (shotTime > 0) {
            delayNumber();
        }
        // With no delay, shotTime is 0 and the picture is still taken from a posted runnable.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mDataBinding.cameraView.takePicture();
            }
        }, shotTime);
    }

}
