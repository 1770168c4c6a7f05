/*
 * Runs the settings screen. The download folder is read from the "downloadFile" preferences under
 * "DownloadPath", falling back to a folder named after the app on external storage, and shown in
 * textDirectory. The folder row starts FolderPicker for a result, and onActivityResult stores the
 * chosen path and shows it again. The clean-all row asks for confirmation, deletes the Images and
 * Videos subfolders of that folder and recreates the screen. Other rows open store pages, a mail
 * composer, the privacy page, a share sheet or the help screen.
 */
package com.jalleto.statussaverforwhatsapp;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.io.File;

import lib.folderpicker.FolderPicker;

import unnamed.AppConstants;
import unnamed.AppDialog;
import unnamed.BaseActivity;
import unnamed.PrefsHelper;

public class SettingsActivity extends BaseActivity {

    @BindView(R.id.textDirectory)
    public TextView textDirectory;
    @BindView(R.id.toolbar)
    public Toolbar mToolbar;
    @BindView(R.id.mDirChange)
    public LinearLayout mLLDirChange;
    @BindView(R.id.mCleanAll)
    public LinearLayout mLLCleanAll;
    @BindView(R.id.mAdvertisement)
    public LinearLayout mLLAdvertisement;
    @BindView(R.id.mHelp)
    public LinearLayout mLLHelp;
    @BindView(R.id.mOther)
    public LinearLayout mLLOther;
    @BindView(R.id.mReview)
    public LinearLayout mLLReview;
    @BindView(R.id.mEmail)
    public LinearLayout mLLEmail;
    @BindView(R.id.mPrivacy)
    public LinearLayout mLLPrivacy;
    @BindView(R.id.mShare)
    public LinearLayout mLLShare;
    /**
     * Request code that lets onActivityResult tell the FolderPicker's answer apart from other
     * results.
     */
    public static int folderPickerRequestCode = 26;

    /**
     * Children are deleted first because File.delete fails on a non-empty directory. A missing
     * path is neither a directory nor deletable, so nothing happens; a folder that can't be listed
     * keeps its children. The boolean results are ignored.
     */
    public void deleteRecursively(File file) {
        // listFiles is called before the directory check; for a plain file it returns null, and
        // the check below handles that case as well.
        File[] children = file.listFiles();
        if (file.isDirectory() && children != null) { // if it is a folder that can be listed
            for (File child : children) { //go through each file
                deleteRecursively(child); // send each file back in
            }
        }
        file.delete(); // delete after going through each folder
    }

    /**
     * Builds the confirmation dialog but does not show it; submit calls show. Only the positive
     * button deletes anything.
     */
    public final AppDialog createDeleteDialog() {
        AppDialog.AppDialogBuilder appDialogBuilder = new AppDialog.AppDialogBuilder(this);
        appDialogBuilder.setTitle("Delete");
        appDialogBuilder.setMessage("Do you want to Delete all Downloads ?");
        appDialogBuilder.setIcon(R.drawable.ic_delete);
        appDialogBuilder.setPositiveButton("Delete", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // The folder is read from preferences on each tap, so a folder picked earlier is
                // used. "/Images/" is appended to the stored or default path, for example "D/App"
                // becomes "D/App/Images/", and that folder is removed along with its contents
                // because deleteRecursively deletes the given file last.
                deleteRecursively(new File(PrefsHelper.getString(SettingsActivity.this, "downloadFile", "DownloadPath", Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + getResources().getString(R.string.app_name))+"/Images/"));

                deleteRecursively(new File(PrefsHelper.getString(SettingsActivity.this, "downloadFile", "DownloadPath", Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + getResources().getString(R.string.app_name))+"/Videos/"));

                dialogInterface.dismiss();
                // recreate rebuilds the activity so onCreate reads and shows the folder path
                // again.
                recreate();
            }
        });

        appDialogBuilder.setNegativeButton("cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();

            }
        });

        return appDialogBuilder.create();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results from other requests and cancelled picks fall through and change nothing.
        if (requestCode == folderPickerRequestCode && resultCode == RESULT_OK) {
            // The picker hands back the folder path in the "data" extra.
            String folderLocation = data.getExtras().getString("data");
            PrefsHelper.putString(this, "downloadFile", "DownloadPath", folderLocation);
            // The label is filled by reading the preference back with the same default used
            // elsewhere, so it shows the path that later deletes will use.
            String downloadDirectory = PrefsHelper.getString(this, "downloadFile", "DownloadPath", (Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + getResources().getString(R.string.app_name)));
            textDirectory.setText(downloadDirectory);

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        ButterKnife.bind(this);
        setupToolbar(mToolbar, getString(R.string.settings));
        String downloadDirectory = PrefsHelper.getString(this, "downloadFile", "DownloadPath", (Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + getResources().getString(R.string.app_name)));
        textDirectory.setText(downloadDirectory);

    }

    /**
     * The lint suppression covers the String.format call on the share message below.
     */
    @SuppressLint("StringFormatInvalid")
    @OnClick({R.id.mAdvertisement, R.id.mDirChange, R.id.mCleanAll, R.id.mOther, R.id.mPrivacy, R.id.mReview, R.id.mShare, R.id.mHelp, R.id.mEmail})
    public void submit(View view) {
        switch (view.getId()) {
            case R.id.mAdvertisement:
                // This row only dims itself to 35% opacity; it starts nothing.
                mLLAdvertisement.setAlpha(0.35f);
                break;
            case R.id.mDirChange:
                Intent intent = new Intent(this, FolderPicker.class);
                startActivityForResult(intent, folderPickerRequestCode);
                break;
            case R.id.mCleanAll:
                createDeleteDialog().show();
                break;
            case R.id.mHelp:
                openActivity(MyIntoActivity.class);
                break;
            case R.id.mOther:
                try {
                    // The market: scheme needs an installed store app; when none handles it, the
                    // ActivityNotFoundException branch opens the same publisher search as an https
                    // page.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:" + AppConstants.PUBLISHER_NAME)));
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/search?q=pub:" + AppConstants.PUBLISHER_NAME)));
                }
                break;
            case R.id.mReview:
                try {
                    // Same fallback as above, here for this app's own listing, built from the
                    // package name.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
                }
                break;
            case R.id.mEmail:
                // ACTION_SENDTO with a bare mailto: URI offers only apps that handle mail; the
                // recipient goes in EXTRA_EMAIL and the app name in the subject.
                Intent mIntent = new Intent(Intent.ACTION_SENDTO);
                mIntent.setData(Uri.parse(AppConstants.EMAIL));
                Uri data = new Uri.Builder().scheme("mailto").build();

                // This bare mailto URI replaces the data set two lines earlier, so the address
                // reaches the mail app only through EXTRA_EMAIL.
                mIntent.setData(data);

                mIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{AppConstants.EMAIL});
                mIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
                try {
                    // If no mail app is installed, the tap does nothing.
                    startActivity(mIntent);
                } catch (ActivityNotFoundException anfe) {

                }
                break;
            case R.id.mPrivacy:
                try {
                    // If no app can open the URL, the exception is caught and ignored, so the tap
                    // does nothing.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AppConstants.PRIVACY_POLICY_URL)));
                } catch (ActivityNotFoundException anfe) {

                }
                break;
            case R.id.mShare:
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                // String.format fills the message's placeholders in order: first the app name,
                // then the package string.
                sendIntent.putExtra(Intent.EXTRA_TEXT, String.format(getString(R.string.share_app_message), getString(R.string.app_name), "com.example.statussaver"));
                sendIntent.setType("text/plain");
                // ACTION_SEND with type text/plain is started directly, without a chooser.
                startActivity(sendIntent);
                break;
        }
    }
}
