/*
 * Runs the first-run intro as a series of slides built with SimpleSlide.Builder: a welcome slide,
 * a storage-permission slide added only when write access is not yet granted, a usage slide and a
 * closing slide, so there are three or four slides. A page listener passes flags to
 * setPagingState: the first and last positions get canScrollForward, and the positions between
 * them get only canScrollBackward. The usage button and a granted permission result both set
 * forward-only paging and call l(). requestStoragePermission asks for read and write storage with
 * request code 1, and a denial brings up a dialog that asks again.
 */
package com.jalleto.statussaverforwhatsapp;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.heinrichreimersoftware.materialintro.slide.SimpleSlide;

import unnamed.am2;
import unnamed.zl2;

public class MyIntoActivity extends zl2 {

    /**
     * Static wrapper that lets the anonymous listeners call setPagingState on a given activity
     * instance.
     */
    public static void setPagingStateFor(MyIntoActivity instance, boolean canScrollForward, boolean canScrollBackward) {
        instance.setPagingState(canScrollForward, canScrollBackward);
    }
    @SuppressLint("WrongConstant")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        a(false);
        g(R.color.colorAccent);

        // Use "First Run"
        // Creates one slide and adds it to the intro slideshow.
        SimpleSlide.Builder firstRun = new SimpleSlide.Builder();
        firstRun.c("Welcome to WhatsApp Downloader!");
        firstRun.b("The perfect solution for downloading WhatsApp Messenger images and videos! \n\nEasily save video status and photo with WhatsApp Downlaoder, Fast & Free");
        firstRun.b(R.drawable.ic_whatsapp);
        firstRun.a(R.color.colorPrimary);
        firstRun.a(false);
        a(firstRun.a());

        // Use "Permission Request"
        // Adds a slide whose button asks the user for the storage permissions.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            // The permission check runs once in onCreate, so a permission granted later does not
            // remove this slide until the activity is rebuilt.
            SimpleSlide.Builder permissionSlide = new SimpleSlide.Builder();
            permissionSlide.c("We need to save and fetch WhatsApp Status!");
            permissionSlide.b("In order for the app to work correctly, please allow the write and read storage permissions.");
            permissionSlide.a(R.color.colorPrimary);
            permissionSlide.a(false);
            permissionSlide.a("Grant Permissions");
            permissionSlide.a(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Request code 1 routes the user's answer to onRequestPermissionsResult below.
                    requestStoragePermission(MyIntoActivity.this);
                }
            });
            a(permissionSlide.a());
        }

        // Another simple slide
        SimpleSlide.Builder howToSlide = new SimpleSlide.Builder();
        howToSlide.c("How to use this app!");
        howToSlide.b("In order to download WhatsApp Messenger status please follow the steps below.\n\n 1. Open WhatsApp Messenger \n\n" +
        "2.Watch The Satatus You Want\n\n3.Open This App And Click Save\n\nPlease notice! you need to have WhatsApp Messenger installed and updated\n\n" +
                " Click the button below to proceed");
        howToSlide.a(R.color.colorPrimary);
        howToSlide.a(false);
        howToSlide.a("I Understand");
        howToSlide.a(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sets forward-only paging and then calls l(), the same pair of steps that follows
                // a granted permission result.
                setPagingStateFor(MyIntoActivity.this, true, false);
                MyIntoActivity.this.l();
            }
        });
        a(howToSlide.a());

        // Another simple slide.
        SimpleSlide.Builder finalSlide = new SimpleSlide.Builder();
        finalSlide.c("Everything is set!");
        finalSlide.b("You can start saving WhatsApp Status!\n\n" +
                "Please notice! Status saved or loaded with the app require the app being installed on device.\n\n" +
                "Uninstalling the app will cause the removal of WhatsApp status from your WhatsApp client and will be lost if they weren't shared.");
        finalSlide.a(R.color.colorPrimary);
        finalSlide.a(false);
        a(finalSlide.a());

        a(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Slides between the first and the last one only allow going back.
                if (position > 0 && position != i().size() - 1) {
                    // Middle positions get canScrollForward false and canScrollBackward true. With
                    // four slides these are positions 1 and 2, while positions 0 and 3 get forward
                    // true and backward false.
                    setPagingStateFor(MyIntoActivity.this, false, true);
                } else {
                    setPagingStateFor(MyIntoActivity.this, true, false);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 1, the code used by requestStoragePermission, is handled here.
        if (requestCode == 1) {
            // An empty array means the request was interrupted, and it is treated like a denial.
            if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                // The dialog has one button, which asks for the permissions again. The dialog can
                // also be dismissed without granting, which leaves the paging flags unchanged.
                AlertDialog dialog = new AlertDialog.Builder(this).setPositiveButton("Let's Go", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        requestStoragePermission(MyIntoActivity.this);
                    }
                }).create();
                dialog.setTitle("Notice!");
                dialog.setMessage("Allowing storage permissions is crucial for the app to work. Please grant the permissions.");
                dialog.show();
            } else {
                setPagingState(true, false);
                l();
            }
        }
    }

    /**
     * Does nothing when write access is already granted, so no result callback follows. Otherwise
     * it asks for read and write together, and onRequestPermissionsResult checks only
     * grantResults[0], the read result.
     */
    public static void requestStoragePermission(Activity activity) {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity,
                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        }
    }
    /**
     * Builds an am2 whose b returns canScrollForward and whose a returns canScrollBackward for
     * every position, then passes it to a. Since the flags are captured, each call builds a new
     * object.
     */
    public final void setPagingState(final boolean canScrollForward, final boolean canScrollBackward) {
        this.a(new am2() {
            @Override
            public boolean b(int position) {
                return canScrollForward;
            }

            @Override
            public boolean a(int position) {
                return canScrollBackward;
            }
        });
    }

}
