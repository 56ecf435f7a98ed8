/*
 * Builds the splash screen in the constructor and shows it at once; the lifecycle methods are left
 * empty.
 */
import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public class BooMarkMidlet extends MIDlet {
   private Display           display;
   private SplashCanvas      canvas;
   
   public BooMarkMidlet() {
      display = Display.getDisplay(this);
      // The canvas receives this MIDlet so that it can end it.
      canvas = new SplashCanvas(this);
      display.setCurrent(canvas);
   }

   public void startApp() {
   }

   public void pauseApp() {
   }

   public void destroyApp(boolean unconditional) {
   }
}
