/*
 * Renders one PDF list row and lets the user toggle its collected state from the row. The bean's
 * is_shou field is both the shown state and the switch: 0 means not collected, and any other value
 * means collected. A collect or uncollect request changes the bean and icon only on success. A
 * successful uncollect is reported back by position through the BaseClickListener, so the owning
 * adapter can drop the row.
 */
package com.bx.otolaryngologywyp.mvp.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bx.otolaryngologywyp.R;
import com.bx.otolaryngologywyp.base.GlideApp;
import com.bx.otolaryngologywyp.base.adapter.ViewHolderImpl;
import com.bx.otolaryngologywyp.base.baseinterface.BaseClickListener;
import com.bx.otolaryngologywyp.base.net.BaseObserver;
import com.bx.otolaryngologywyp.base.net.HttpUtil;
import com.bx.otolaryngologywyp.base.net.RxScheduler;
import com.bx.otolaryngologywyp.mvp.bean.response.BasePdfListBean;
import com.bx.otolaryngologywyp.mvp.bean.response.VideoCollectBean;
import com.bx.otolaryngologywyp.utils.LoginUtil;
import com.bx.otolaryngologywyp.utils.ScreenUtils;
import com.bx.otolaryngologywyp.utils.StringUtils;
import com.bx.otolaryngologywyp.utils.ToastUtils;

public class PdfListHolder extends ViewHolderImpl<BasePdfListBean> {
    private ImageView cover;
    private ImageView collect;
    private TextView title;
    private TextView play_count;
    private TextView time;
    private LinearLayout collect_layout;
    private BaseClickListener baseClickListener;
    /**
     * This callback is shared by every holder that one adapter creates.
     */
    public PdfListHolder(BaseClickListener baseClickListener){
        this.baseClickListener=baseClickListener;
    }


    @Override
    public void initView() {
        cover = findById(R.id.cover);
        collect = findById(R.id.collect);
        title = findById(R.id.title);
        play_count = findById(R.id.play_count);
        time = findById(R.id.time);
        collect_layout = findById(R.id.collect_layout);
    }

    @Override
    public void onBind(BasePdfListBean data, int pos) {
        // The cover value is a relative path appended to a fixed base address. The image is
        // center-cropped and given corners of 10 dp converted to pixels, with empty_icon shown
        // while loading and on failure.
        GlideApp.with(getContext()).load("https://media.example/public/" +data.getCover())
                .placeholder(R.drawable.empty_icon).error(R.drawable.empty_icon).apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(ScreenUtils.dpToPx(10))))
                .into(cover);
        if (data.getIs_shou() == 0) {
            collect.setImageResource(R.drawable.uncollect_icon);
        } else {
            collect.setImageResource(R.drawable.collect_icon);
        }
        // Reads is_shou when tapped, not when bound, so a row collected by an earlier tap is
        // uncollected by the next one.
        collect_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (data.getIs_shou() == 0) {
                    // Sends the user id from LoginUtil together with the PDF id. On success the
                    // bean is set to 1 and the icon switched; on error only a toast is shown, and
                    // the bean and icon stay unchanged.
                    HttpUtil.getInstance().getRequestApi().collectPdf(LoginUtil.getUserID(), data.getId()).compose(RxScheduler.Obs_io_main()).subscribe(new BaseObserver<VideoCollectBean>(null) {
                        @Override
                        public void onSuccess(VideoCollectBean bean) {
                            data.setIs_shou(1);
                            collect.setImageResource(R.drawable.collect_icon);
                            ToastUtils.show(bean.getInfo());
                        }

                        @Override
                        public void onError(String error) {
                            ToastUtils.show(error);
                        }
                    });
                } else {
                    HttpUtil.getInstance().getRequestApi().unCollectPdf(LoginUtil.getUserID(), data.getId()).compose(RxScheduler.Obs_io_main()).subscribe(new BaseObserver<VideoCollectBean>(null) {
                        @Override
                        public void onSuccess(VideoCollectBean bean) {
                            data.setIs_shou(0);
                            collect.setImageResource(R.drawable.uncollect_icon);
                            ToastUtils.show(bean.getInfo());
                            // Runs after the bean and icon are updated; pos is the position this
                            // row was bound at, which the adapter uses to remove the row when
                            // built with needRefresh.
                            baseClickListener.onClick(pos);
                        }

                        @Override
                        public void onError(String error) {
                            ToastUtils.show(error);
                        }
                    });
                }
            }
        });
        title.setText(data.getTitle());
        // Shows the inc count followed by a fixed suffix.
        play_count.setText(data.getInc() + "次");
        // Formats create_time through StringUtils.dateConvert with the pattern yyyy-MM-dd.
        time.setText(StringUtils.dateConvert(data.getCreate_time(), "yyyy-MM-dd"));
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.holder_pdf_list;
    }
}
