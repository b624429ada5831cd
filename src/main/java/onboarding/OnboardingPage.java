package onboarding;

/**
 * Content and look of one onboarding page. Colors are color resources; text sizes are in sp.
 */
public final class OnboardingPage {

    public String title;
    public String description;
    public int backgroundColor;
    public int titleColor;
    public int descriptionColor;
    public float titleTextSize;
    public float descriptionTextSize;

    public OnboardingPage() {
    }

    public OnboardingPage(String title, String description) {
        this.title = title;
        this.description = description;
    }
}
