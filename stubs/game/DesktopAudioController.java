package game;

/**
 * Stand-in for the platform's ad and store service on the desktop. It shows no ads and opens no
 * store: each ad call prints one line, and the store page is the address in the system property
 * popstar.rateUrl.
 */
public class DesktopAudioController implements AudioController {

    @Override
    public void setFlags(boolean first, boolean second) {
        System.out.println("ads setFlags " + first + " " + second);
    }

    @Override
    public void onResultShown() {
        System.out.println("ads onResultShown");
    }

    @Override
    public String getRateUrl() {
        return System.getProperty("popstar.rateUrl", "https://example.com/popstar");
    }
}
