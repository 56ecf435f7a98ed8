/*
 * Full-screen splash: on construction it loads an icon and asks the platform to open a web
 * address, and its first paint draws the icon centred on white, then ends the MIDlet.
 */
import java.io.IOException;

import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class SplashCanvas extends Canvas {
   private Image        icon            = null;
   private BooMarkMidlet       midlet  = null;
   
   public SplashCanvas(BooMarkMidlet midlet) {
      this.midlet = midlet;
      this.setFullScreenMode(true);
      try {
         // If loading fails, the icon stays null and the error is only printed.
         icon = Image.createImage("/icon.png");
      } catch (IOException e) {
         e.printStackTrace();
      }
      // Hand the bookmarked address to the platform browser
      try {
         // A missing handler is printed rather than thrown, so construction finishes and the
         // splash still appears.
         this.midlet.platformRequest("http://m.site.example/?m=b");
      } catch (ConnectionNotFoundException e) {
         e.printStackTrace();
      }
      
   }

   protected final void paint(Graphics g) {
      g.setColor(0xffffff);
      g.fillRect(0, 0, getWidth(), getHeight());

      // The centre anchors put the icon's middle at the screen centre, e.g. (120, 160) on a
      // 240x320 screen.
      g.drawImage(
            icon
            , getWidth() / 2
            , getHeight() / 2
            , Graphics.HCENTER | Graphics.VCENTER
      );
      
      // The splash is shown once, then the MIDlet exits
      this.midlet.notifyDestroyed();
      this.midlet.destroyApp(true);
   }
}
