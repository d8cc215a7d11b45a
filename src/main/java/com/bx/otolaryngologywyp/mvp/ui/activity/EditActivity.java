/*
 * Shows the user's name and phone and lets them replace their avatar. Tapping the avatar checks
 * the camera permission, then offers album or camera. Either result becomes a local file path in
 * imagePath, which addImage compresses, base64-encodes and sends through EditPresenter.updateHead.
 * The reply arrives in getHead, which stores and shows it. The camera target fields survive
 * recreation through the saved-instance bundle.
 */
package com.bx.otolaryngologywyp.mvp.ui.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.bx.otolaryngologywyp.R;
import com.bx.otolaryngologywyp.base.GlideApp;
import com.bx.otolaryngologywyp.base.activity.BaseMVPActivity;
import com.bx.otolaryngologywyp.mvp.bean.response.UpdateHeadBean;
import com.bx.otolaryngologywyp.mvp.presenter.EditPresenter;
import com.bx.otolaryngologywyp.mvp.presenter.imp.EditImp;
import com.bx.otolaryngologywyp.utils.FileUtils;
import com.bx.otolaryngologywyp.utils.GlideEngine;
import com.bx.otolaryngologywyp.utils.LoadingUtil;
import com.bx.otolaryngologywyp.utils.LoginUtil;
import com.bx.otolaryngologywyp.utils.PermissionUtils;
import com.bx.otolaryngologywyp.utils.PhotoAlbumUtils;
import com.bx.otolaryngologywyp.utils.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

import java.io.File;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class EditActivity extends BaseMVPActivity<EditPresenter> implements EditImp.View, View.OnClickListener,
EasyPermissions.PermissionCallbacks{

    @BindView(R.id.head)
    ImageView head;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.phone_number)
    TextView phone_number;
    @BindView(R.id.card_view)
    View cardView;

    /**
     * Only the camera permission is checked before the source dialog opens; onClick requests it
     * when it is missing.
     */
    private String[] permissions = new String[] {Manifest.permission.CAMERA};

    /**
     * Request codes that onActivityResult uses to tell camera results from album results; their
     * values only need to differ.
     */
    private static final int PHOTO = 22;
    private static final int ALBUM = 593;

    /**
     * Set in goCamera before the capture intent starts and read in onActivityResult. On Android N
     * and up the file path is used there, below N the URI path.
     */
    private File cameraSavePath;
    private Uri cameraUri;

    private String imagePath;



    @Override
    protected EditPresenter bindPresenter() {
        return new EditPresenter();
    }

    @Override
    public void showError(String msg) {
        ToastUtils.show(msg);
    }

    @Override
    public void showLoading() {
        LoadingUtil.show(this);
    }

    @Override
    public void hideLoading() {
        LoadingUtil.hide();
    }

    @Override
    protected int getContentId() {
        return R.layout.activity_edit;
    }

    @Override
    protected void onResume() {
        // Name and phone are reread on every resume, so a name changed in UpdateNameActivity shows
        // when the user returns here.
        super.onResume();
        name.setText(LoginUtil.getName());
        phone_number.setText(LoginUtil.getPhone());
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        ImmersionBar.with(this).statusBarColor(R.color.color_58c2ae).init();
        GlideApp.with(this).load("https://"+LoginUtil.getHead())
                .apply(new RequestOptions().transform(new CircleCrop())).into(head);
    }

    @OnClick({R.id.head,R.id.update_name})
    @Override
    public void onClick(View v) {
        switch (v.getId()){

            case R.id.update_name:
                startActivity(UpdateNameActivity.class);
                break;
            case R.id.head:
                // Without the permission, the card view is shown while the system request runs and
                // is hidden again in onRequestPermissionsResult. The source dialog opens only when
                // the permission is already held.
                if(!EasyPermissions.hasPermissions(this,permissions)){
                    cardView.setVisibility(View.VISIBLE);
                    PermissionUtils.requestPermissions(this, "请求您的相机和存储权限，仅用于用户头像拍摄及存储",
                            1, permissions);
                }else {
                    showDialog();
                }
                break;
        }
    }

    private void pickImage(){
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .theme(R.style.picture_default_style)
                .selectionMode(PictureConfig.SINGLE)
                .isEnableCrop(true)
                .isCompress(true)
                .compressQuality(50)
                .circleDimmedLayer(true)
                .rotateEnabled(false)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        if(result.size()>0){
                            LocalMedia media = result.get(0);
                            String path = media.getCutPath();
                            Glide.with(EditActivity.this).load(path).into(head);
                            imagePath = path;
                            addImage();
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    private void showDialog(){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Item order decides the action: index 0 opens the album, index 1 the camera.
        builder.setItems(new String[]{"相册","相机"}, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which){
                    case 0:
                        goAlbum();
                        break;

                    case 1:
                        goCamera();
                        break;
                }
            }
        });
        builder.create().show();
    }

    private void goAlbum() {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_PICK);
        intent.setType("image/*");
        startActivityForResult(intent, ALBUM);
    }

    private void goCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Each capture gets a new file under the camera path named by System.currentTimeMillis(),
        // so captures made in different milliseconds never share a file.
        cameraSavePath = FileUtils.getFile(
                FileUtils.getCameraPath() + System.currentTimeMillis() + ".jpg");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            cameraUri = FileProvider.getUriForFile(this, "com.bx.otolaryngologywyp", cameraSavePath);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            cameraUri = Uri.fromFile(cameraSavePath);
        }
        // With EXTRA_OUTPUT set, the camera writes the full picture to this URI instead of
        // returning a thumbnail in the result intent.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
        startActivityForResult(intent, PHOTO);
    }

    /**
     * The camera's target outlives a recreation of this screen while the camera app is in front.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("camera_save_path", cameraSavePath);
        outState.putParcelable("camera_uri", cameraUri);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Restores the fields read by the PHOTO branch of onActivityResult; without this they
        // would be null there after a recreation.
        cameraSavePath = (File) savedInstanceState.getSerializable("camera_save_path");
        cameraUri = savedInstanceState.getParcelable("camera_uri");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or capture gives a result code other than RESULT_OK and matches neither
        // branch, so imagePath and the avatar stay unchanged.
        if (requestCode == PHOTO && resultCode == RESULT_OK) {
            // On N and up cameraUri is a content URI, so the path comes from cameraSavePath. Below
            // N, cameraUri is a file URI, and its encoded path serves as the file path.
            imagePath = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? String.valueOf(cameraSavePath)
                    : cameraUri.getEncodedPath();
            addImage();
        } else if (requestCode == ALBUM && resultCode == RESULT_OK) {
            // The picked URI is resolved to a file, which is passed to copyOrMoveFile with a new
            // timestamped path under the camera directory; the upload then uses newPath.
            File file = FileUtils.getFile(
                    PhotoAlbumUtils.getRealPathFromUri(this, data.getData()));
            String newPath = FileUtils.getCameraPath() + System.currentTimeMillis() + ".jpg";
            FileUtils.copyOrMoveFile(file, new File(newPath), false);
            imagePath = newPath;
            addImage();
        }
    }

    /**
     * compressImage runs first on imagePath, and the base64 for updateHead is read from that same
     * path afterwards. Any change compressImage makes to the file is therefore part of the upload.
     */
    private void addImage() {
        FileUtils.compressImage(imagePath);
        mPresenter.updateHead(FileUtils.imageToBase64ByLocal(imagePath));
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        // The card view shown in onClick is hidden whatever the outcome, and EasyPermissions then
        // routes the result to onPermissionsGranted or onPermissionsDenied.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        cardView.setVisibility(View.GONE);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, EditActivity.this);
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {

    }

    @Override
    public void getHead(UpdateHeadBean bean) {
        // The icon is stored through LoginUtil.setHead before it is shown, so initWidget loads the
        // new avatar the next time this screen opens.
        LoginUtil.setHead(bean.getIcon());
        GlideApp.with(this).load("https://"+bean.getIcon())
                .apply(new RequestOptions().transform(new CircleCrop())).into(head);

    }
}
