/*
 * Drives the image-source and save actions of the sticker editor from buttons in the fragment's
 * view. Gallery picks go straight to startActivityForResult with request code 11. Camera capture
 * and saving first need write-storage permission, and pickFromSource reuses its source number (1
 * save, 2 camera) as the permission request code so onPermissionResult can resume the same action.
 * ImageViewModel does the file work and reports back through four FunctionReference wrappers that
 * call the private handlers here. The fragment must forward its activity and permission results to
 * this holder, and cameraFile carries the photo file from startCameraIntent to the request-code-12
 * result.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.design.widget.Snackbar;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.PermissionChecker;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.telvofen.pictext.R;
import com.telvofen.pictext.image.view.ImageViewModel;
import com.xiaopo.flying.sticker.StickerView;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

public final class ImagePickerViewHolder extends BaseViewHolder {
    private final TextStickerEditorFragment fragment;
    private final ImageViewModel imageViewModel;
    /**
     * Set just before the camera is launched and cleared once the photo loads; null means
     * onActivityResult has no pending capture to check.
     */
    private File cameraFile;

    /**
     * Static because it runs before super(). The holder's view is the fragment's root view, so
     * construction throws NullPointerException if the fragment has no view yet.
     */
    private static View requireFragmentView(TextStickerEditorFragment fragment) {
        Intrinsics.checkParameterIsNotNull(fragment, "fragment");
        View fragmentView = fragment.getView();

        if (fragmentView == null) {
            Intrinsics.throwNpe();
        }

        View view = fragmentView;
        Intrinsics.checkExpressionValueIsNotNull(view, "fragment.view!!");
        return view;
    }

    public ImagePickerViewHolder(TextStickerEditorFragment fragment, ImageViewModel imageViewModel) {
        super(requireFragmentView(fragment));
        Intrinsics.checkParameterIsNotNull(imageViewModel, "imageViewModel");
        this.fragment = fragment;
        this.imageViewModel = imageViewModel;
    }

    /**
     * Must be called after construction to wire the four buttons. The file picker and
     * insert-background buttons both open the gallery, and insert-background also hides the
     * sticker options. Camera and download go through pickFromSource with sources 2 and 1.
     */
    public void setupButtons() {
        ((ImageButton) this.getView().findViewById(ResourceIds.Id.image_button_file_picker)).setOnClickListener((View.OnClickListener) (new View.OnClickListener() {
            public final void onClick(View it) {
                ImagePickerViewHolder.this.startGalleryPicker();
            }
        }));
        ((ImageButton) this.getView().findViewById(ResourceIds.Id.image_button_camera_picker)).setOnClickListener((View.OnClickListener) (new View.OnClickListener() {
            public final void onClick(View it) {
                ImagePickerViewHolder.this.pickFromSource(2);
            }
        }));
        ((ImageButton) this.getView().findViewById(ResourceIds.Id.image_view_download_file)).setOnClickListener((View.OnClickListener) (new View.OnClickListener() {
            public final void onClick(View it) {
                ImagePickerViewHolder.this.pickFromSource(1);
            }
        }));
        ((ImageButton) this.getView().findViewById(ResourceIds.Id.image_view_insert_background)).setOnClickListener((View.OnClickListener) (new View.OnClickListener() {
            public final void onClick(View it) {
                ImagePickerViewHolder.this.startGalleryPicker();
                ImagePickerViewHolder.this.fragment.hideStickerOption();
            }
        }));
    }

    /**
     * Asks for content of any image type through a chooser titled from resources. Request code 11
     * is the one onActivityResult reads a content URI for, and this path makes no permission
     * check.
     */
    private final void startGalleryPicker() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction("android.intent.action.GET_CONTENT");
        Intent chooser = Intent.createChooser(intent, this.fragment.getString(R.string.title_pick_image));
        this.fragment.startActivityForResult(chooser, 11);
    }

    /**
     * Does nothing when the fragment has no activity. checkSelfPermission returns 0 when the
     * permission is granted. Otherwise the permission is requested with source as the request
     * code, and the action waits for onPermissionResult. Once permission is held, a source other
     * than 1 or 2 does nothing.
     */
    private final void pickFromSource(int source) {
        FragmentActivity hostActivity = this.fragment.getActivity();

        if (hostActivity != null) {
            if (PermissionChecker.checkSelfPermission((Context) hostActivity, "android.permission.WRITE_EXTERNAL_STORAGE") != 0) {
                this.fragment.requestPermissions(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, source);
            } else {


                switch (source) {
                    // Save: the view model writes the sticker view's content, and the result goes
                    // to showSavedImage or showSaveError.
                    case 1:
                        ImageViewModel viewModel = this.imageViewModel;
                        StickerView stickerView = (StickerView) this.fragment.findCachedViewById(ResourceIds.Id.sticker_view);
                        Intrinsics.checkExpressionValueIsNotNull(stickerView, "fragment.sticker_view");
                        viewModel.saveImage(stickerView, new SaveImageSuccess(this), new SaveImageError(this));
                        break;
                    // Camera: the view model creates the target file first, and startCameraIntent
                    // launches the camera only after that succeeds.
                    case 2:
                        this.imageViewModel.createPhotoFile(new CreatePhotoSuccess(this), new CreatePhotoError(this));
                }
            }
        }

    }

    /**
     * Only the first grant result is read, matching the single permission that pickFromSource
     * requests. Granted (0) repeats the action named by requestCode, and denied (-1) shows a
     * snackbar that links to the app settings. A grant for any other request code does nothing.
     */
    public final void onPermissionResult(int requestCode, String[] permissions, int[] grantResults) {
        Intrinsics.checkParameterIsNotNull(permissions, "permissions");
        Intrinsics.checkParameterIsNotNull(grantResults, "grantResults");

        // An interrupted permission request delivers no results
        if (grantResults.length == 0) {
            return;
        }

        switch (grantResults[0]) {
            case 0:
                switch (requestCode) {
                    case 1:
                        ImageViewModel viewModel = this.imageViewModel;
                        // Looks up the sticker view in the holder's view, which is the fragment's
                        // root view taken in the constructor.
                        StickerView stickerView = (StickerView) this.getView().findViewById(ResourceIds.Id.sticker_view);
                        Intrinsics.checkExpressionValueIsNotNull(stickerView, "view.sticker_view");
                        viewModel.saveImage(stickerView, new SaveImageSuccess(this), new SaveImageError(this));
                        break;
                    case 2:
                        this.imageViewModel.createPhotoFile(new CreatePhotoSuccess(this), new CreatePhotoError(this));
                }
                break;
            // Nothing is retried here; after changing the setting, the user has to tap the button
            // again to pass through pickFromSource.
            case -1:
                View root = this.fragment.getView();
                if (root != null) {
                    Snackbar
                            .make(root, this.fragment.getString(R.string.msg_permission_storage_denied), Snackbar.LENGTH_LONG)
                            .setAction(R.string.action_settings, (new View.OnClickListener() {
                                public final void onClick(View it) {
                                    FragmentActivity activity = ImagePickerViewHolder.this.fragment.getActivity();

                                    if (activity != null) {
                                        Intrinsics.checkExpressionValueIsNotNull(activity, "activity");
                                        AppUpdateDialogHelper.openAppSettings((Activity) activity);
                                    }

                                }
                            }))
                            .show();
                }
        }
    }

    /**
     * The file is stored before startActivityForResult so that onActivityResult can find it for
     * request code 12. When the activity is gone, nothing is stored or launched.
     */
    private final void startCameraIntent(File file) {
        FragmentActivity hostActivity = this.fragment.getActivity();

        if (hostActivity != null) {
            this.cameraFile = file;
            Intrinsics.checkExpressionValueIsNotNull(hostActivity, "it");
            Intent cameraIntent = ActivityUtils.createCameraIntent((Activity) hostActivity, file);
            this.fragment.startActivityForResult(cameraIntent, 12);
        }

    }

    /**
     * Shows the same generic photo error that onActivityResult uses for an empty camera file, and
     * is skipped when the fragment has no view.
     */
    private final void showCreateError(Throwable error) {
        View root = this.fragment.getView();
        if (root != null) {
            Snackbar.make(root, this.fragment.getString(R.string.msg_error_photo), Snackbar.LENGTH_LONG).show();
        }

    }

    /**
     * Exit confirmation is turned off because the edited image has just been saved. The snackbar
     * shows the absolute path and offers to share that file, and a rating dialog opens alongside
     * it. All of this is skipped when the fragment has no view.
     */
    private final void showSavedImage(final File file) {
        View root = this.fragment.getView();
        if (root != null) {
            this.fragment.setExitConfirmationEnabled(false);
            Snackbar snackbar = Snackbar.make(root, this.fragment.getString(R.string.msg_image_saved, file.getAbsolutePath()), Snackbar.LENGTH_LONG);
            Intrinsics.checkExpressionValueIsNotNull(snackbar, "Snackbar.make(\n         \u2026LENGTH_LONG\n            )");
            snackbar.setAction(R.string.action_share, (new View.OnClickListener() {
                public final void onClick(View it) {
                    FragmentActivity activity = ImagePickerViewHolder.this.fragment.getActivity();

                    if (activity != null) {
                        Intrinsics.checkExpressionValueIsNotNull(activity, "activity");
                        ImageSharer.share((Activity) activity, file);
                    }

                }
            })).show();
            (new RatingDialogFragment()).show(this.fragment.getFragmentManager(), "TAG_RATING_DIALOG");
        }

    }

    private final void showSaveError(Throwable error) {
        View root = this.fragment.getView();
        if (root != null) {
            Snackbar.make(root, this.fragment.getString(R.string.msg_error_save_image), Snackbar.LENGTH_LONG).show();
        }
    }

    /**
     * The URI goes to the fragment even when it is empty. Only a non-empty one hides the picker
     * panel, enables exit confirmation and loads the image into the editor with Glide, so ""
     * leaves the picker panel visible.
     */
    public final void loadImage(String imageUri) {
        Intrinsics.checkParameterIsNotNull(imageUri, "imageUri");
        Logger.log("imageUri: " + imageUri);
        this.fragment.setImageUri(imageUri);
        if (!TextUtils.isEmpty((CharSequence) imageUri)) {
            LinearLayout pickerLayout = (LinearLayout) this.getView().findViewById(ResourceIds.Id.layout_partial_image_picker);
            Intrinsics.checkExpressionValueIsNotNull(pickerLayout, "view.layout_partial_image_picker");
            ViewUtils.hide((View) pickerLayout);
            this.fragment.setExitConfirmationEnabled(true);
            Glide.with((BaseFragment) this.fragment).load(Uri.parse(imageUri)).into((ImageView) this.getView().findViewById(ResourceIds.Id.image_view_editor));
        }

    }

    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // This camera check runs before resultCode is examined, so success depends on the file
        // alone: it must exist and be non-empty. On failure the error snackbar is shown and
        // cameraFile is kept.
        if (requestCode == 12 && this.cameraFile != null) {
            File photoFile = this.cameraFile;
            if (photoFile.exists() && photoFile.length() > 0L) {
                String imageUri = Uri.fromFile(photoFile).toString();
                Intrinsics.checkExpressionValueIsNotNull(imageUri, "Uri.fromFile(file).toString()");
                this.loadImage(imageUri);
                // Cleared only after a successful load, so a second result for request 12 finds no
                // file and does not reload the same photo.
                this.cameraFile = (File) null;
            } else {
                View root = this.fragment.getView();
                if (root != null) {
                    Snackbar.make(root, this.fragment.getString(R.string.msg_error_photo), Snackbar.LENGTH_LONG).show();
                }
            }
        }

        // -1 is RESULT_OK; RESULT_CANCELED (0) and any other code stop here. Request 12 has no
        // case below, so a camera result ends with the block above.
        switch (resultCode) {
            case -1:
                break;
            case 0:
            default:
                return;
        }

        switch (requestCode) {
            // Gallery result: the picked content URI is loaded as a string, and a missing Intent
            // or URI is ignored.
            case 11:
                if (data != null) {
                    Uri uri = data.getData();
                    if (uri != null) {
                        String imageUri = uri.toString();
                        if (imageUri != null) {
                            Intrinsics.checkExpressionValueIsNotNull(imageUri, "imageUri");
                            this.loadImage(imageUri);
                        }
                    }
                }
        }

    }

    /**
     * Function wrappers bound to this holder. getName and getSignature return fixed strings, and
     * invoke(Object) casts its argument and returns Unit, so an argument of another type
     * throws ClassCastException.
     */
    final class CreatePhotoSuccess extends FunctionReference implements Function1 {
        /**
         * Arity 1 with this holder as receiver; invoke(File) casts the receiver back to call
         * startCameraIntent. Used as the success callback of createPhotoFile.
         */
        CreatePhotoSuccess(ImagePickerViewHolder receiver) {
            super(1, receiver);
        }

        public final KDeclarationContainer getOwner() {
            return Reflection.getOrCreateKotlinClass(ImagePickerViewHolder.class);
        }

        public final String getName() {
            return "onSuccessCreatePhotoFile";
        }

        public final String getSignature() {
            return "onSuccessCreatePhotoFile(Ljava/io/File;)V";
        }

        public Object invoke(Object p1) {
            this.invoke((File) p1);
            return Unit.INSTANCE;
        }

        public final void invoke(File p1) {
            Intrinsics.checkParameterIsNotNull(p1, "p1");
            ((ImagePickerViewHolder) this.receiver).startCameraIntent(p1);
        }
    }

    /**
     * Error callback of createPhotoFile, routed to showCreateError on the receiving holder.
     */
    final class CreatePhotoError extends FunctionReference implements Function1 {
        CreatePhotoError(ImagePickerViewHolder receiver) {
            super(1, receiver);
        }

        public final KDeclarationContainer getOwner() {
            return Reflection.getOrCreateKotlinClass(ImagePickerViewHolder.class);
        }

        public final String getName() {
            return "onErrorCreatePhotoFile";
        }

        public final String getSignature() {
            return "onErrorCreatePhotoFile(Ljava/lang/Throwable;)V";
        }

        public Object invoke(Object p1) {
            this.invoke((Throwable) p1);
            return Unit.INSTANCE;
        }

        public final void invoke(Throwable p1) {
            Intrinsics.checkParameterIsNotNull(p1, "p1");
            ((ImagePickerViewHolder) this.receiver).showCreateError(p1);
        }
    }

    /**
     * Success callback of saveImage; the saved File goes to showSavedImage.
     */
    final class SaveImageSuccess extends FunctionReference implements Function1 {
        SaveImageSuccess(ImagePickerViewHolder receiver) {
            super(1, receiver);
        }

        public final KDeclarationContainer getOwner() {
            return Reflection.getOrCreateKotlinClass(ImagePickerViewHolder.class);
        }

        public final String getName() {
            return "onSuccessSaveImage";
        }

        public final String getSignature() {
            return "onSuccessSaveImage(Ljava/io/File;)V";
        }

        public Object invoke(Object p1) {
            this.invoke((File) p1);
            return Unit.INSTANCE;
        }

        public final void invoke(File p1) {
            Intrinsics.checkParameterIsNotNull(p1, "p1");
            ((ImagePickerViewHolder) this.receiver).showSavedImage(p1);
        }
    }

    /**
     * Error callback of saveImage, routed to showSaveError on the receiving holder.
     */
    final class SaveImageError extends FunctionReference implements Function1 {
        SaveImageError(ImagePickerViewHolder receiver) {
            super(1, receiver);
        }

        public final KDeclarationContainer getOwner() {
            return Reflection.getOrCreateKotlinClass(ImagePickerViewHolder.class);
        }

        public final String getName() {
            return "onErrorSaveImage";
        }

        public final String getSignature() {
            return "onErrorSaveImage(Ljava/lang/Throwable;)V";
        }

        public Object invoke(Object p1) {
            this.invoke((Throwable) p1);
            return Unit.INSTANCE;
        }

        public final void invoke(Throwable p1) {
            Intrinsics.checkParameterIsNotNull(p1, "p1");
            ((ImagePickerViewHolder) this.receiver).showSaveError(p1);
        }
    }
}
