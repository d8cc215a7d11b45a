/*
 * Bridges RxJava request streams to a view by showing its loading indicator when the subscription
 * starts and hiding it again in onNext, onError and onComplete, whenever a view is attached.
 * onNext treats each item as a ResponseBaseBean and passes it to onSuccess only for status 1 or
 * -1; any other status goes straight to the view's showError. Failures are sorted by exception
 * type into the codes below and reported through the abstract onError(String), so subclasses
 * implement onSuccess and that string overload.
 */
package com.bx.otolaryngologywyp.base.net;

import android.net.ParseException;

import com.bx.otolaryngologywyp.R;
import com.bx.otolaryngologywyp.base.activity.BaseContract;
import com.bx.otolaryngologywyp.mvp.bean.response.ResponseBaseBean;
import com.bx.otolaryngologywyp.utils.StringUtils;
import com.google.gson.JsonParseException;

import io.reactivex.observers.DisposableObserver;

import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.net.UnknownHostException;

import org.json.JSONException;

import retrofit2.HttpException;

public abstract class BaseObserver<T> extends DisposableObserver<T> {
    /**
     * May be null, and every use below checks it first, so the observer also works with no screen
     * attached.
     */
    protected BaseContract.BaseView view;

    public BaseObserver(BaseContract.BaseView view) {
        this.view = view;
    }

    public static final int PARSE_ERROR = 1001; //解析数据失败
    public static final int BAD_NETWORK = 1002; //网络问题
    public static final int CONNECT_ERROR = 1003; //连接错误
    public static final int CONNECT_TIMEOUT = 1004; //连接超时

    @Override
    protected void onStart() {
        // 显示加载进度
        if (view != null) {
            view.showLoading();
        }
    }

    @Override
    public void onNext(T data) {
        try {
            // The cast runs on every item, so a T that is not a ResponseBaseBean throws
            // ClassCastException, which the catch turns into onError(String); status 0, for
            // example, reaches neither onSuccess nor onError.
            if (((ResponseBaseBean) data).getStatus() == 1 || ((ResponseBaseBean) data).getStatus() == -1) {
                //ResponseBaseBean里的状态码和返回结果匹配
                onSuccess(data);
            } else {
                if (view != null) {
                    view.showError(StringUtils.getString(R.string.err_sign));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            onError(StringUtils.getString(R.string.err_sign));
        } finally {
            // Runs whether onSuccess returned or threw, so the indicator is dismissed after each
            // item.
            if (view != null) {
                view.hideLoading();
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        if (view != null) {
            view.hideLoading();
        }
        //例如判断http的错误，还有一些需要的则是，自定义返回的异常
        if (e instanceof HttpException) {
            onException(BAD_NETWORK);
        } else if (e instanceof ConnectException
                || e instanceof UnknownHostException) {
            onException(CONNECT_ERROR);
        } else if (e instanceof InterruptedIOException) {
            onException(CONNECT_TIMEOUT);
        } else if (e instanceof JsonParseException
                || e instanceof JSONException
                || e instanceof ParseException) {
            onException(PARSE_ERROR);
        } else {
            if (e != null) {
                onError(StringUtils.getString(R.string.err_sign));
            } else {
                onError(StringUtils.getString(R.string.err_sign));
            }
        }
    }

    private void onException(int errorCode) {
        // Resolves a category code to the err_sign string and hands it to the subclass; an unknown
        // code reports nothing.
        switch (errorCode) {
            case CONNECT_ERROR:
                onError(StringUtils.getString(R.string.err_sign));
                break;
            case CONNECT_TIMEOUT:
                onError(StringUtils.getString(R.string.err_sign));

                break;
            case BAD_NETWORK:
                onError(StringUtils.getString(R.string.err_sign));

                break;
            case PARSE_ERROR:
                onError(StringUtils.getString(R.string.err_sign));

                break;
            default:
                break;
        }
    }

    /*************************需要的实现的方法*********************************************/
    public abstract void onSuccess(T data);

    public abstract void onError(String showText);


    @Override
    public void onComplete() {
        if (view == null) {
            return;
        }
        view.hideLoading();
    }
}
