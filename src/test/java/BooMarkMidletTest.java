/*
 * Runs the midlet in the headless emulator and checks two things it leaves in the emulator's log:
 * the URL it asks the platform to open, and the splash colours still on the display when it
 * destroys itself.
 */
import static org.junit.Assert.assertEquals;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import javax.microedition.lcdui.Image;

import org.junit.Test;
import org.microemu.app.Headless;
import org.microemu.device.impl.DeviceImpl;
import org.microemu.log.Logger;
import org.microemu.log.LoggerAppender;
import org.microemu.log.LoggingEvent;

public class BooMarkMidletTest {
   /**
    * These queues pass captured results from the appender, called wherever logging happens, to the
    * test thread.
    */
   private BlockingQueue<String>  urls     = new LinkedBlockingQueue<String>();
   private BlockingQueue<int[]>   screens  = new LinkedBlockingQueue<int[]>();

   @Test
   public void launchHandsOnTheBookmarkPaintsTheSplashAndEnds() throws Exception {
      Logger.addAppender(new LoggerAppender() {
         public void append(LoggingEvent event) {
            String[] request = event.getMessage().split("following URL: ");
            // The split yields two parts only when the marker occurs once, and the second part is
            // then the URL.
            if (request.length == 2) {
               urls.add(request[1]);
            } else if (request[0].equals("notifyDestroyed")) {
               // Read while paint still runs, before the launcher paints over the splash.
               Image screen = DeviceImpl.getEmulatorContext().getDisplayComponent().getDisplayImage();
               int[] corner = new int[1], centre = new int[1];
               screen.getRGB(corner, 0, 1, 0, 0, 1, 1);
               screen.getRGB(centre, 0, 1, screen.getWidth() / 2, screen.getHeight() / 2, 1, 1);
               // Masking drops alpha, so 0xff808080 compares as 0x808080.
               screens.add(new int[] { corner[0] & 0xffffff, centre[0] & 0xffffff });
            }
         }
      });
      // The appender must already be registered, or the early log messages are lost.
      Headless.main(new String[] { "--appclassloader", "system", "BooMarkMidlet" });

      // After 20 seconds poll returns null, so the test fails instead of hanging.
      assertEquals("http://m.site.example/?m=b", urls.poll(20, TimeUnit.SECONDS));
      int[] splash = screens.poll(20, TimeUnit.SECONDS);
      // The corner must be white and the centre grey.
      assertEquals(0xffffff, splash[0]);
      assertEquals(0x808080, splash[1]);
   }
}
