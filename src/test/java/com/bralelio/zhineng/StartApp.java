/*
 * Walks the app's startup chain one activity at a time, then reports the last screen reached. Its
 * visible text, and that of any dialog still showing, goes to stdout before the graphics-mode
 * check, so text appears even where no PNG can be made. The image draws the activity's decor view
 * and, when a dialog is up, a dimmed layer with the dialog centred on top.
 */
package com.bralelio.zhineng;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The README's start command: starts the app from the manifest's launcher activity, lets it run
 * until no screen opens another, prints that screen and saves it as target/start.png (where the pom's
 * start-png profile gives it Robolectric's native graphics).
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity screen = null;
        // Each pass builds the named activity, lets ten seconds of main-looper time pass so
        // delayed navigation can fire, then takes the next started intent; the loop ends once a
        // screen starts none.
        while (intent != null) {
            Class<? extends Activity> c = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            screen = Robolectric.buildActivity(c, intent).setup().get();
            TestSupport.idleFor(10_000);
            intent = shadowOf(app).getNextStartedActivity();
        }
        View root = screen.getWindow().getDecorView();
        System.out.println("Screen: " + screen.getClass().getName());
        print(root);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A latest dialog that was already dismissed is ignored.
        View d = dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : null;
        if (d != null) {
            System.out.println("Dialog: " + dialog.getClass().getName());
            print(d);
        }
        if (!"NATIVE".equals(System.getProperty("robolectric.graphicsMode"))) {
            System.out.println("No PNG: Robolectric has no native graphics for this machine");
            return;
        }
        Bitmap png = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(png);
        root.draw(canvas);
        if (d != null) {
            // Centres the dialog: a 1080×1920 root and a 900×600 dialog give an offset of (90,
            // 660).
            canvas.translate((png.getWidth() - d.getWidth()) / 2f, (png.getHeight() - d.getHeight()) / 2f);
            // Half-opaque black over the current clip dims the screen behind the dialog.
            canvas.drawARGB(0x80, 0, 0, 0);
            d.draw(canvas);
        }
        new File("target").mkdirs();
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            // PNG is lossless, so the quality value of 100 has no effect.
            png.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void print(View v) {
        // isShown is false when this view or any ancestor is not visible, so hidden subtrees are
        // skipped whole.
        if (!v.isShown()) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            System.out.println("  " + ((TextView) v).getText());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) print(((ViewGroup) v).getChildAt(i));
        }
    }
}
