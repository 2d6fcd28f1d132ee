/*
 * Lets the user dress up a segmented portrait. mBitmap is shown above a background frame, a tapped
 * color from six drawables becomes the frame background, and a tapped clothing image is overlaid
 * through svEditPictureCloth. Two cloth lists share one adapter, which the tvClothNan and
 * tvClothNv tabs swap between, and one index, oldClothPos, tracks the checked cloth across both.
 * Clicks arrive in onClickCallback and item taps in onItemClickCallback. Saving captures
 * flEditPictureBg off the main thread and writes it as a PNG.
 */
package flc.ast.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;

import app.adapter.BgColorAdapter;
import app.adapter.ClothAdapter;
import app.main.bean.BgColorBean;
import app.main.bean.ClothBean;
import app.core.databinding.ActivityEditPictureBinding;

import flc.ast.BaseAc;
import flc.ast.bean.ClassifyBean;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.PathUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import qgfs.pure.gener.R;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.RxUtil;

public class EditPictureActivity extends BaseAc<ActivityEditPictureBinding> {
    
    /**
     * Static input set by the caller before start. When it is null, initData returns right after
     * the temp folder delete, so both adapters stay empty and no item taps can arrive.
     */
    public static Bitmap mBitmap;
    /**
     * Must be non-null by initView, which reads its name and pixel size for the title.
     */
    public static ClassifyBean.IdPhotosBean inchBean;

    public BgColorAdapter colorAdapter;
    public ClothAdapter clothAdapter;
    
    public List<ClothBean> listCloth1=new ArrayList<>();
    public List<ClothBean> listCloth2=new ArrayList<>();

    /**
     * 1 matches the color entry created checked at index 1. For cloth, 0 is only a start index: no
     * cloth starts checked, and unchecking an unchecked item changes nothing.
     */
    public int oldColorPos = 1;
    public int oldClothPos = 0;

    @Override
    public int onCreate() {
        return R.layout.activity_edit_picture;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.event1Container);
        mDataBinding.ivEditPictureBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mDataBinding.tvEditPictureSave.setOnClickListener(this);
        mDataBinding.ivEditPictureBgColor.setOnClickListener(this);
        mDataBinding.ivEditPictureClothing.setOnClickListener(this);
        mDataBinding.tvClothNan.setOnClickListener(this);
        mDataBinding.tvClothNv.setOnClickListener(this);

        mDataBinding.rvEditPictureColor.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        colorAdapter = new BgColorAdapter();
        mDataBinding.rvEditPictureColor.setAdapter(colorAdapter);
        colorAdapter.setOnItemClickListener(this);

        mDataBinding.rvEditPictureCloth.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        clothAdapter = new ClothAdapter();
        mDataBinding.rvEditPictureCloth.setAdapter(clothAdapter);
        clothAdapter.setOnItemClickListener(this);
        
        setTitleData(inchBean.getName(), inchBean.getPixelW(), inchBean.getPixelH());
    }

    @Override
    public void initData() {
        // Clears the myTemporary folder under the internal files path on every open, even when
        // mBitmap is null.
        FileUtils.delete(FileUtils.getFileByPath(PathUtils.getInternalAppFilesPath() + "/myTemporary"));
        
        if (mBitmap == null) return;
        mDataBinding.tfEditPictureImg.getTfImgView().setImageBitmap(mBitmap);

        List<BgColorBean> beanList = new ArrayList<>();
        beanList.add(new BgColorBean(R.drawable.shape_bg_color1, false));
        beanList.add(new BgColorBean(R.drawable.shape_bg_color2, true));
        beanList.add(new BgColorBean(R.drawable.shape_bg_color3, false));
        beanList.add(new BgColorBean(R.drawable.shape_bg_color4, false));
        beanList.add(new BgColorBean(R.drawable.shape_bg_color5, false));
        beanList.add(new BgColorBean(R.drawable.shape_bg_color6, false));
        colorAdapter.setList(beanList);
        
        listCloth1.add(new ClothBean(R.drawable.man1, R.drawable.boy1, false));
        listCloth1.add(new ClothBean(R.drawable.man2, R.drawable.boy2, false));
        listCloth1.add(new ClothBean(R.drawable.man3, R.drawable.boy3, false));
        listCloth1.add(new ClothBean(R.drawable.man4, R.drawable.boy4, false));
        listCloth1.add(new ClothBean(R.drawable.man5, R.drawable.boy5, false));
        listCloth1.add(new ClothBean(R.drawable.man6, R.drawable.boy6, false));
        listCloth1.add(new ClothBean(R.drawable.man7, R.drawable.boy7, false));
        listCloth1.add(new ClothBean(R.drawable.man8, R.drawable.boy8, false));
        listCloth1.add(new ClothBean(R.drawable.man9, R.drawable.boy9, false));
        listCloth1.add(new ClothBean(R.drawable.man10, R.drawable.boy10, false));
        listCloth2.add(new ClothBean(R.drawable.woman1, R.drawable.girl1, false));
        listCloth2.add(new ClothBean(R.drawable.woman2, R.drawable.girl2, false));
        listCloth2.add(new ClothBean(R.drawable.woman3, R.drawable.girl3, false));
        listCloth2.add(new ClothBean(R.drawable.woman4, R.drawable.girl4, false));
        listCloth2.add(new ClothBean(R.drawable.woman5, R.drawable.girl5, false));
        listCloth2.add(new ClothBean(R.drawable.woman6, R.drawable.girl6, false));
        listCloth2.add(new ClothBean(R.drawable.woman7, R.drawable.girl7, false));
        listCloth2.add(new ClothBean(R.drawable.woman8, R.drawable.girl8, false));
        listCloth2.add(new ClothBean(R.drawable.woman9, R.drawable.girl9, false));
        listCloth2.add(new ClothBean(R.drawable.woman10, R.drawable.girl10, false));
        // listCloth1 is shown until a cloth tab is tapped.
        clothAdapter.setList(listCloth1);
        
    }

    @Override
    public void onItemClickCallback(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        if (adapter == colorAdapter) {
            // Example: with color 1 checked, tapping 4 unchecks item 1, checks item 4, sets
            // oldColorPos to 4 and paints the frame with item 4's drawable. A full refresh then
            // redraws the row.
            colorAdapter.getItem(oldColorPos).setCheck(false);
            oldColorPos = position;
            colorAdapter.getItem(position).setCheck(true);
            colorAdapter.notifyDataSetChanged();
            mDataBinding.flEditPictureBg.setBackgroundResource(colorAdapter.getItem(position).getRes());
            
        } else if (adapter == clothAdapter) {
            // oldClothPos is a plain index shared by both cloth lists, so it is unchecked in both:
            // one cloth is worn at a time, whichever list it came from.
            listCloth1.get(oldClothPos).setCheck(false);
            // This index is valid in both lists only because each holds ten items. A shorter list
            // would throw here once oldClothPos passes its end.
            listCloth2.get(oldClothPos).setCheck(false);
            oldClothPos = position;
            // getItem reads from whichever list the adapter holds now, so the check flag lands in
            // that list's bean and survives a tab switch.
            clothAdapter.getItem(position).setCheck(true);
            clothAdapter.notifyDataSetChanged();
            // The overlay uses getRes2, the second resource of the bean, decoded fresh on each
            // tap.
            Bitmap bm = BitmapFactory.decodeResource(getResources(), clothAdapter.getItem(position).getRes2());
            mDataBinding.svEditPictureCloth.setBitmap(bm);
        }
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            // The two tool icons swap images, and the color and cloth rows trade visibility, so
            // only one picker shows at a time.
            case R.id.ivEditPictureBgColor:
                mDataBinding.ivEditPictureBgColor.setImageResource(R.drawable.aadise);
                mDataBinding.ivEditPictureClothing.setImageResource(R.drawable.aafz);
                mDataBinding.tvEditPictureColorTip.setVisibility(View.VISIBLE);
                mDataBinding.llClothType.setVisibility(View.GONE);
                mDataBinding.rvEditPictureColor.setVisibility(View.VISIBLE);
                mDataBinding.rvEditPictureCloth.setVisibility(View.GONE);
                break;
            case R.id.ivEditPictureClothing:
                mDataBinding.ivEditPictureBgColor.setImageResource(R.drawable.dise2);
                mDataBinding.ivEditPictureClothing.setImageResource(R.drawable.aafuzhuang);
                mDataBinding.tvEditPictureColorTip.setVisibility(View.GONE);
                mDataBinding.llClothType.setVisibility(View.VISIBLE);
                mDataBinding.rvEditPictureColor.setVisibility(View.GONE);
                mDataBinding.rvEditPictureCloth.setVisibility(View.VISIBLE);
                break;
            case R.id.tvClothNan:
                // Alpha 0x50 dims the unselected tab to about 31% of the same color.
                mDataBinding.tvClothNan.setTextColor(Color.parseColor("#191B20"));
                mDataBinding.tvClothNv.setTextColor(Color.parseColor("#50191B20"));
                // setList swaps the adapter's data without clearing check flags, so a cloth
                // checked in one list stays marked when that list is shown again.
                clothAdapter.setList(listCloth1);
                break;
            case R.id.tvClothNv:
                mDataBinding.tvClothNan.setTextColor(Color.parseColor("#50191B20"));
                mDataBinding.tvClothNv.setTextColor(Color.parseColor("#191B20"));
                clothAdapter.setList(listCloth2);
                break;
            case R.id.tvEditPictureSave:
                saveImg();
                break;
        }
    }

    /**
     * 保存图片
     */
    private void saveImg() {
        showDialog(getString(R.string.save_img_ing));
        // The frame is hidden for the background capture and shown again once it is saved.
        mDataBinding.svEditPictureCloth.setShowHelpToolFlag(false);
        // doBackground does the capture and file writes off the main thread. Its onNext result
        // leads to accept, which closes the dialog and restores the frame.
        RxUtil.create(new RxUtil.Callback() {
            @Override
            public void accept(Object o) {
                dismissDialog();
                mDataBinding.svEditPictureCloth.setShowHelpToolFlag(true);
                ToastUtils.showShort(R.string.save_to_album);
            }

            @Override
            public void doBackground(ObservableEmitter emitter) {
                // Captures flEditPictureBg, with its background and everything inside it, as it is
                // drawn at that moment.
                Bitmap bitmap = ImageUtils.view2Bitmap(mDataBinding.flEditPictureBg);
                // The same bitmap is written twice: once to a path generated under /MyIdPhoto and
                // once to the album.
                ImageUtils.save(bitmap, FileUtil.generateFilePath("/MyIdPhoto", ".png"), Bitmap.CompressFormat.PNG);
                ImageUtils.save2Album(bitmap, Bitmap.CompressFormat.PNG);
                emitter.onNext("");
            }
        });
    }


    private void setTitleData(String text, int w, int h) {
        mDataBinding.tvEditPictureTitle.setText(text);
        // Example: w 295 and h 413 give "295x413px".
        mDataBinding.tvEditPictureSize.setText(w + "x" + h + "px");
    }
    
}
