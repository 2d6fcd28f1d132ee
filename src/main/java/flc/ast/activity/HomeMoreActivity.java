/*
 * Shows ten template drawables in a two-column grid. A tap opens ShotActivity with the tapped
 * position as defMarkPos and the static location, which callers must set beforehand. An empty
 * location gives a toast instead.
 */
package flc.ast.activity;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ToastUtils;

import app.adapter.HomeMoreAdapter;
import app.core.databinding.ActivityHomeMoreBinding;

import flc.ast.BaseAc;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import qgfs.pure.gener.R;

import stark.common.basic.event.EventStatProxy;

public class HomeMoreActivity extends BaseAc<ActivityHomeMoreBinding> {

    public static String location = "";
    public HomeMoreAdapter moreAdapter;
    
    @Override
    public int onCreate() {
        return R.layout.activity_home_more;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.event1Container);
        mDataBinding.ivHomeMoreBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        
        mDataBinding.rvHomeMore.setLayoutManager(new GridLayoutManager(mContext, 2));
        moreAdapter = new HomeMoreAdapter();
        mDataBinding.rvHomeMore.setAdapter(moreAdapter);
        moreAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        List<Integer> list = new ArrayList<>();
        // The list starts at moban5 and wraps to moban1, so position 0 passes defMarkPos 0 for
        // moban5 and position 6 passes it for moban1.
        list.add(R.drawable.moban5);
        list.add(R.drawable.moban6);
        list.add(R.drawable.moban7);
        list.add(R.drawable.moban8);
        list.add(R.drawable.moban9);
        list.add(R.drawable.moban10);
        list.add(R.drawable.moban1);
        list.add(R.drawable.moban2);
        list.add(R.drawable.moban3);
        list.add(R.drawable.moban4);
        moreAdapter.setList(list);
    }

    @Override
    public void onItemClickCallback(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // TextUtils.isEmpty is true for both null and an empty string, so neither one starts
        // ShotActivity.
        if (TextUtils.isEmpty(location)) {
            ToastUtils.showShort(R.string.no_get_location_info);
            return;
        }
        // Both ShotActivity fields are set before startActivity so they are in place when it
        // starts.
        ShotActivity.location = location;
        ShotActivity.defMarkPos = position;
        startActivity(ShotActivity.class);
    }
}
