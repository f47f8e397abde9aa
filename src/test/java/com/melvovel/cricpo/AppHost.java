package com.melvovel.cricpo;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.melvovel.cricpo.activities.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;

import stubserver.StubServer;

/**
 * The host that starts the app (README: the start command): the stub server on this machine,
 * then the launcher. It prints the texts the screen shows and writes target/start.png.
 * The server keeps its data in target/stub-data/data.json, a copy of the shipped file.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppHost {

    @Test
    public void start() throws IOException {
        File data = new File("target/stub-data/data.json");
        if (!data.exists()) {
            data.getParentFile().mkdirs();
            Files.copy(AppTestBase.DATA.toPath(), data.toPath());
        }
        StubServer server = AppTestBase.serve(data);
        try {
            Activity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
            AppTestBase.waitFor("the screen", () -> true);
            View root = activity.getWindow().getDecorView();
            System.out.println("Screen texts: " + AppTestBase.texts(root));
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (OutputStream out = new FileOutputStream("target/start.png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screen picture: target/start.png");
        } finally {
            server.stop();
        }
    }
}
