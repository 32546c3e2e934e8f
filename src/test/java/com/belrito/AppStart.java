/*
 * Starts the manifest's launcher activity on a fixed 360 by 640 dp xhdpi screen with native
 * graphics, so that drawing produces real pixels. It prints the home title and the visible menu
 * rows, and saves PNG screenshots of the home, the opened menu and one product's screen. Before
 * that screen is opened, the product is fetched from the storefront through the app's own
 * single-product query callback and saved, so the product screen starts with it stored. draw()
 * renders the window's decor view, so it relies on setup() and idling having laid the window out.
 */
package com.belrito;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The app's start: the launcher activity that the manifest names opens on the sample store; what
 * the home screen shows is printed and drawn to target/start-home.png (and, with its menu
 * drawer open, target/start-menu.png); then a product's screen, target/start-product.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {

    @Test
    public void start() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity home = Robolectric.buildActivity(launcher, launch).setup().get();
        // 200 ms of main-looper clock lets the posts scheduled during start-up run before the
        // title is read.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));

        TextView title = home.findViewById(R.id.titleTv);
        System.out.println("Home screen: " + launcher.getSimpleName());
        // A hidden title means the home shows its logo instead, so "(logo)" is printed.
        System.out.println("Title: " + (title.getVisibility() == View.VISIBLE ? title.getText() : "(logo)"));
        ListView menu = home.findViewById(R.id.listview);
        for (int i = 0; i < menu.getAdapter().getCount(); i++) {
            View row = menu.getAdapter().getView(i, null, menu);
            // Rows that the adapter returns as not visible are left out of the printout.
            if (row.getVisibility() == View.VISIBLE) {
                System.out.println("Menu row: " + ((TextView) row.findViewById(R.id.menuTitleTv)).getText());
            }
        }

        draw(home, "target/start-home.png");
        home.findViewById(R.id.menu_button).performClick();
        // 500 ms of clock lets whatever the menu button posted run before the second screenshot.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        draw(home, "target/start-menu.png");
        assertTrue(menu.getAdapter().getCount() > 0);

        // A product of a list, stored as the list stores what it fetches; a cell's tap opens its
        // screen with the product's id.
        StringBuilder query = new StringBuilder("{");
        // The callback writes its query into the builder, which was opened with "{" and is closed
        // just after. The storefront's answer under "node" then becomes the product that is
        // converted and saved.
        new requests.ProductSingleFetchCallback("gid://shopify/Product/101").onRequest(new app.storefront.ShopifyQuery(query));
        query.append('}');
        app.support2.AppUtils.saveProductPreservingFlags(com.belrito.base.util.ModelConverter.toRealmList(java.util.Collections.singletonList(
                new app.storefront.Product(storefront.StorefrontServer.execute(query.toString()).getAsJsonObject("node")))).get(0));
        // getActivityClass chooses the product-detail class. The intent carries the product id,
        // position 0 and a one-element id list.
        Intent product = new Intent(home, com.belrito.base.util.AppUtils.getActivityClass("productDetail", true))
                .putExtra("productId", "gid://shopify/Product/101").putExtra("position", 0)
                .putExtra("productIdList", new String[] {"gid://shopify/Product/101"});
        Activity detail = Robolectric.buildActivity(launcher.getClassLoader().loadClass(product.getComponent().getClassName())
                .asSubclass(Activity.class), product).setup().get();
        TextView name = detail.findViewById(R.id.product_name);
        // Polls at most 100 times. Each round sleeps 50 ms of real time so worker threads can
        // answer, then advances the looper clock by 50 ms. It stops as soon as the name has text,
        // so it waits at most about 5 s of each.
        for (int i = 0; i < 100 && name.getText().length() == 0; i++) {
            Thread.sleep(50);
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        System.out.println("Product screen: " + detail.getClass().getSimpleName() + ": " + name.getText() + ", "
                + ((TextView) detail.findViewById(R.id.vendorTv)).getText() + ", "
                + ((TextView) detail.findViewById(R.id.salePrice)).getText() + " (was "
                + ((TextView) detail.findViewById(R.id.price)).getText() + ")");
        draw(detail, "target/start-product.png");
    }

    private static void draw(Activity activity, String path) throws Exception {
        View screen = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size: at 360 dp wide and xhdpi density 2,
        // that is 720 px wide and 1280 px high.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(new File(path))) {
            // PNG compression is lossless, so the quality value 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + path);
    }
}
