/*
 * Holds the editable state of one text sticker while it is edited. configuration and sticker must
 * be set before loadConfig runs. loadConfig hands each text, color and animation field to its
 * holder, turns the stored background image into a Bitmap and picks an image position. The update
 * methods change one holder and set modified; saveConfig writes the holder values back into
 * configuration. updateStickerFiles raises the sticker version and derives the output file names
 * from pid and sid. The alias fields refer to the same holder objects, so a change made through
 * either name is visible through the other.
 */
package app.editor2;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.lifecycle.f0_2;
import androidx.lifecycle.r;

import com.obrara.animatext.stickers_maker.data.db.model.Configuration;
import com.obrara.animatext.stickers_maker.data.db.model.Sticker;
import com.obrara.animatext.stickers_maker.data.model.FontItem;
import com.obrara.animatext.stickers_maker.data.model.ImagePosition;
import com.obrara.animatext.stickers_maker.data.model.animation.Amplitude;
import com.obrara.animatext.stickers_maker.data.model.animation.Animation;
import com.obrara.animatext.stickers_maker.data.model.animation.AnimationColor;
import com.obrara.animatext.stickers_maker.data.model.animation.AnimationConfig;
import com.obrara.animatext.stickers_maker.data.model.animation.AnimationType;
import com.obrara.animatext.stickers_maker.data.model.animation.Colors;
import com.obrara.animatext.stickers_maker.data.model.animation.Dash;
import com.obrara.animatext.stickers_maker.data.model.animation.RotationAngle;
import com.obrara.animatext.stickers_maker.data.model.animation.Speed;
import com.obrara.animatext.stickers_maker.data.model.animation.Strength;
import com.obrara.animatext.stickers_maker.data.model.color.SettingColor;
import com.obrara.animatext.stickers_maker.data.model.text.TextGravity;

import app.repository.ConfigurationRepository;
import app.repository.PackRepository;
import app.repository.StickerRepository;

import animation.AnimationFactory;
import animation.RandomColorGenerator;

import logging.AppLogger;

import util.AppContextHolder;

import java.io.IOException;

public final class TextEditViewModel extends f0_2 {
    public final PackRepository packRepository = PackRepository.getInstance();
    public final StickerRepository stickerRepository = StickerRepository.getInstance();
    public final ConfigurationRepository configurationRepository = ConfigurationRepository.getInstance();

    /**
     * Must be assigned before loadConfig, saveConfig, updateFont or updateTextResponsive, because
     * each of them reads its fields without a null check.
     */
    public Configuration configuration;
    /**
     * Read without a null check by loadConfig, both file-name getters and updateStickerFiles, so
     * it must be set before any of them runs.
     */
    public Sticker sticker;
    
    public static Sticker copiedSticker;
    public static Configuration copiedConfiguration;
    
    public r<String> phrase = new r<>();
    public r<FontItem> font = new r<>();
    public r<Integer> size = new r<>();
    public r<Boolean> responsive = new r<>();
    public r<Integer> rotation = new r<>();
    public r<TextGravity> gravity = new r<>();
    public r<Integer> outlineSize = new r<>();
    public r<SettingColor> backgroundColor = new r<>();
    public r<SettingColor> textColor = new r<>();
    public r<SettingColor> outlineColor = new r<>();
    
    public r<AnimationType> animationType = new r<>();
    public r<AnimationConfig> animationConfig = new r<>();
    public r<Animation> animation = new r<>();
    public r<Speed> speed = new r<>();
    public r<Colors> colors = new r<>();
    public r<AnimationColor> animationColor = new r<>();
    public r<Strength> strength = new r<>();
    public r<Dash> dash = new r<>();
    public r<Amplitude> amplitude = new r<>();
    public r<RotationAngle> rotationAngle = new r<>();
    public r<Bitmap> bgBitmap = new r<>();
    /**
     * Starts at GONE, so the position holder already has a value before loadConfig runs.
     */
    public r<ImagePosition> imagePosition = new r<>(ImagePosition.GONE);
    public r<Boolean> stickerSaved = new r<>();
    
    // Names the presenter callbacks and settings rows use for the same holders.
    public final r<Colors> colorsData = colors;
    public final r<Amplitude> amplitudeData = amplitude;
    public final r<SettingColor> settingColorData = textColor;
    public final r<AnimationType> animationTypeData = animationType;
    public final r<AnimationColor> color = animationColor;
    /** The settings holders as the dash callback reads them. */
    public final TextEditViewModel settings = this;
    /** The configuration being edited, as the effect picker reads it; set by loadConfig. */
    public Configuration textItem;

    public int scaleFactor = 1;
    public int tabIndex = 0;
    /**
     * Set to true by updateBgImage, updateFont and updateTextResponsive; no method in this class
     * sets it back to false.
     */
    public boolean modified = false;
    
    public AnimationFactory animationFactory = new AnimationFactory();
    public RandomColorGenerator colorGenerator = new RandomColorGenerator();

    /**
     * Builds pack<pid>_<sid>_bg.webp, so pid 3 and sid 7 give pack3_7_bg.webp. updateStickerFiles
     * stores this name as bgImagePath only while a background bitmap is held.
     */
    public final String getBgImageFileName() {
        StringBuilder sb = new StringBuilder("pack");
        sb.append(sticker.pid).append("_");
        return sb.append(sticker.sid).append("_bg.webp").toString();
    }

    /**
     * Uses the same pattern without the _bg part, so pid 3 and sid 7 give pack3_7.webp.
     * updateStickerFiles stores this name as the sticker's result file source.
     */
    public final String getImageFileName() {
        StringBuilder sb = new StringBuilder("pack");
        sb.append(sticker.pid).append("_");
        return sb.append(sticker.sid).append(".webp").toString();
    }

    public final void loadConfig() {
        AppLogger.logger.log("load TextConfig: %s", configuration.text);
        AppLogger.logger.log("load AnimationConfig: %s", configuration.animation);
        AppLogger.logger.log("load ColorConfig: %s", configuration.color);
        AppLogger.logger.log("load Image: %s", sticker.bgImagePath);
        AppLogger.logger.log("load ImagePosition: %s", configuration.imagePosition);

        // After this line, textItem and configuration refer to the same object, so later changes
        // to configuration fields are also seen through textItem.
        textItem = configuration;
        phrase.j(configuration.text.templatePhrase);
        // If the call with the stored font name yields null, the same call is made with Roboto, so
        // the font holder does not receive the null from the first call.
        FontItem loadedFont = com.bumptech.glide.f_2.b(configuration.text.font);
        this.font.j(loadedFont != null ? loadedFont : com.bumptech.glide.f_2.b("Roboto"));
        this.size.j(configuration.text.size);
        this.responsive.j(configuration.text.responsive);
        this.gravity.j(configuration.text.gravity);
        this.rotation.j(configuration.text.rotation);

        this.outlineSize.j(configuration.color.outlineSize);
        this.backgroundColor.j(configuration.color.background);
        this.textColor.j(configuration.color.text);
        this.outlineColor.j(configuration.color.outline);

        AnimationType type = configuration.animation.getType();
        AppLogger.logger.log("loadAnimationConfigs: type: " + type);
        this.animationType.j(type);
        this.animationConfig.j(configuration.animation);
        
        // saveConfig later replaces configuration.animation with toFullAnimationConfig of whatever
        // the animation holder then holds. The separate speed, colors, dash and other holders set
        // below do not feed into that saved config.
        Animation animation = animationFactory.createFromConfig(configuration.animation);
        this.animation.j(animation);
        
        this.speed.j(configuration.animation.getSpeed());
        this.colors.j(configuration.animation.getColors());
        this.animationColor.j(configuration.animation.getColor());
        this.strength.j(configuration.animation.getStrength());
        this.dash.j(configuration.animation.getDash());
        this.amplitude.j(configuration.animation.getAmplitude());
        this.rotationAngle.j(configuration.animation.getRotationAngle());

        // With no stored path, the bitmap holder is left as it was. If the read fails, the
        // IOException is printed and a null bitmap is still passed on, so the holder ends up null
        // instead of keeping an older image.
        if (sticker.bgImagePath != null) {
            Bitmap bitmap = null;
            try {
                byte[] bytes = AppContextHolder.readBytes(sticker.bgImagePath);
                bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);

            } catch (IOException e) {
                e.printStackTrace();
            }
            bgBitmap.j(bitmap);
        }
        
        // A stored position of null is treated as GONE.
        if (configuration.imagePosition == null) {
            imagePosition.j(ImagePosition.GONE);
        }
        else {
            imagePosition.j(configuration.imagePosition);
        }
    }

    public final Dash currentDash() {
        return dash.d();
    }

    /**
     * This only marks the edit and keeps the bitmap. updateStickerFiles later uses whether a
     * bitmap is held to decide bgImagePath.
     */
    public final void updateBgImage(Bitmap bitmap) {
        AppLogger.logger.log("updateBgImage");

        modified = true;
        bgBitmap.j(bitmap);
    }

    /**
     * Every holder is read and written into configuration with no checks, and only in memory.
     * font.d().name dereferences the font holder's value, so a font must be held; loadConfig and
     * updateFont set it with a Roboto fallback.
     */
    public final void saveConfig() {
        configuration.animation = animation.d().toFullAnimationConfig();
        configuration.color.outlineSize = outlineSize.d();
        configuration.color.text = textColor.d();
        configuration.color.background = backgroundColor.d();
        configuration.color.outline = outlineColor.d();

        configuration.text.templatePhrase = phrase.d();
        configuration.text.gravity = gravity.d();
        configuration.text.font = font.d().name;
        configuration.text.size = size.d();
        configuration.text.responsive = responsive.d();
        configuration.text.rotation = rotation.d();
        
        configuration.imagePosition = imagePosition.d();
        
        AppLogger.logger.log("save TextConfig: %s", configuration.text);
        AppLogger.logger.log("save AnimationConfig: %s", configuration.animation);
        AppLogger.logger.log("save ColorConfig: %s", configuration.color);
        AppLogger.logger.log("save ImagePosition: %s", configuration.imagePosition);
    }

    /**
     * The name is stored in the config before it is checked. An unknown name is then replaced
     * through the recursive call with Roboto, which also sets the holder. For example,
     * updateFont("Foo") with no match ends with both the config and the holder on Roboto, provided
     * Roboto resolves.
     */
    public final void updateFont(String name) {
        AppLogger.logger.log("updateFont: %s", name);

        modified = true;

        configuration.text.font = name;
        FontItem font = com.bumptech.glide.f_2.b(name);
        if (font != null) {
            this.font.j(font);
        }
        else {
            // Unknown font name: fall back to the default font
            updateFont("Roboto");
        }
    }

    /**
     * Updates both the holder and configuration.text.responsive, so the config shows the change
     * before saveConfig runs.
     */
    public final void updateTextResponsive(boolean responsive) {
        AppLogger.logger.log("updateTextResponsive: %s", responsive);

        modified = true;

        this.responsive.j(responsive);
        configuration.text.responsive = responsive;
    }

    /**
     * Each call raises version by one, for example from 2 to 3. The result file source is always
     * reset to the pid/sid name. bgImagePath gets the _bg name only while the background holder
     * has a bitmap; otherwise it is set to null.
     */
    public final void updateStickerFiles() {
        sticker.version++;
        sticker.resultFileSource = getImageFileName();
        sticker.bgImagePath = bgBitmap.d() != null ? getBgImageFileName() : null;
    }
}
