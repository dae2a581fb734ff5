package game;

/**
 * The platform's hook for ads and for the store page, handed to the game by its launcher. Every
 * caller checks it for null, so a platform without it may pass none.
 */
public interface AudioController {
    /**
     * Called with the same two flags by create and by each screen as it is shown.
     */
    void setFlags(boolean first, boolean second);

    /**
     * Called on about half of the level results, once the result dialog has slid in.
     */
    void onResultShown();

    /**
     * The store page that the exit dialog's Rate button opens.
     */
    String getRateUrl();
}
