/*
 * Builds a settings menu that edits the static fields of JustArmourConfig directly. Two sliders
 * cover spacing and scale, a three-column grid of toggle buttons flips the boolean display
 * options, and two more buttons switch the durability side and the layout mode. Another button
 * opens the layout editor with this screen as its parent. Buttons write their new value into the
 * config as soon as they are pressed, and sliders get setter lambdas that assign the fields, so
 * the screen keeps no copy of its own. The config is saved only by Reset and by onClose, which
 * then goes back to the screen that opened this one.
 */
package com.bravalio.justarmour.client;

import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class JustArmourConfigScreen extends Screen {
    /**
     * Screen that onClose switches back to.
     */
    private final Screen parent;

    public JustArmourConfigScreen(Screen parent) {
        super(Component.literal("JustArmour Settings"));
        this.parent = parent;
    }

    @Override
    protected void init() {
        // Every widget position is derived from the current screen width and height, so the layout
        // is centred on this x each time init runs.
        int centerX = this.width / 2;
        int sliderWidth = 200;
        int sliderHeight = 20;

        // The slider starts from the current config value, and its callback casts the slider's
        // double back to float. The formatter shows spacing with no decimals, so 4.0 is labelled
        // "4".
        this.addRenderableWidget(new ConfigSliderWidget(
                centerX - sliderWidth / 2, 40, sliderWidth, sliderHeight,
                "Spacing", JustArmourConfig.MIN_SPACING, JustArmourConfig.MAX_SPACING, JustArmourConfig.spacing,
                value -> JustArmourConfig.spacing = (float) value,
                value -> String.format("%.0f", value)
        ));

        // Scale is labelled with two decimals and an x suffix, so 1.5 shows as "1.50x".
        this.addRenderableWidget(new ConfigSliderWidget(
                centerX - sliderWidth / 2, 64, sliderWidth, sliderHeight,
                "Scale", JustArmourConfig.MIN_SCALE, JustArmourConfig.MAX_SCALE, JustArmourConfig.scale,
                value -> JustArmourConfig.scale = (float) value,
                value -> String.format("%.2fx", value)
        ));

        int toggleWidth = 64;
        int toggleHeight = 20;
        int toggleGap = 8;
        // Three 64-pixel buttons with two 8-pixel gaps make a 208-pixel row. The left edge is
        // centerX - 104, so the columns start at centerX - 104, centerX - 32 and centerX + 40.
        int toggleRowWidth = toggleWidth * 3 + toggleGap * 2;
        int toggleLeftX = centerX - toggleRowWidth / 2;

        // The toggles fill three rows at y 88, 112 and 136, 24 pixels apart, and each row reuses
        // the same three column offsets.
        this.addRenderableWidget(createToggleButton("Shadow",
                toggleLeftX, 88, toggleWidth, toggleHeight,
                () -> JustArmourConfig.shadowEnabled, v -> JustArmourConfig.shadowEnabled = v));

        this.addRenderableWidget(createToggleButton("Max Dmg",
                toggleLeftX + toggleWidth + toggleGap, 88, toggleWidth, toggleHeight,
                () -> JustArmourConfig.showMaxDamage, v -> JustArmourConfig.showMaxDamage = v));

        this.addRenderableWidget(createToggleButton("Vanilla Bar",
                toggleLeftX + (toggleWidth + toggleGap) * 2, 88, toggleWidth, toggleHeight,
                () -> JustArmourConfig.showVanillaDurabilityBar, v -> JustArmourConfig.showVanillaDurabilityBar = v));

        this.addRenderableWidget(createToggleButton("Dura",
                toggleLeftX, 112, toggleWidth, toggleHeight,
                () -> JustArmourConfig.showDurabilityText, v -> JustArmourConfig.showDurabilityText = v));

        this.addRenderableWidget(createToggleButton("Held Item",
                toggleLeftX + toggleWidth + toggleGap, 112, toggleWidth, toggleHeight,
                () -> JustArmourConfig.showHeldItem, v -> JustArmourConfig.showHeldItem = v));

        this.addRenderableWidget(createToggleButton("Offhand",
                toggleLeftX + (toggleWidth + toggleGap) * 2, 112, toggleWidth, toggleHeight,
                () -> JustArmourConfig.showOffhandItem, v -> JustArmourConfig.showOffhandItem = v));

        this.addRenderableWidget(createToggleButton("Percent",
                toggleLeftX, 136, toggleWidth, toggleHeight,
                () -> JustArmourConfig.showPercentage, v -> JustArmourConfig.showPercentage = v));

        this.addRenderableWidget(createToggleButton("Color",
                toggleLeftX + toggleWidth + toggleGap, 136, toggleWidth, toggleHeight,
                () -> JustArmourConfig.colorCodeDurability, v -> JustArmourConfig.colorCodeDurability = v));

        this.addRenderableWidget(createToggleButton("HUD",
                toggleLeftX + (toggleWidth + toggleGap) * 2, 136, toggleWidth, toggleHeight,
                () -> JustArmourConfig.hudEnabled, v -> JustArmourConfig.hudEnabled = v));

        // This button labels the chosen side instead of using a colour. The handler flips the
        // field and then rebuilds the label from the new value, so the text always matches the
        // config.
        this.addRenderableWidget(Button.builder(
                        durabilitySideText(JustArmourConfig.durabilityOnLeft),
                        button -> {
                            JustArmourConfig.durabilityOnLeft = !JustArmourConfig.durabilityOnLeft;
                            button.setMessage(durabilitySideText(JustArmourConfig.durabilityOnLeft));
                        })
                .bounds(centerX - 60, 160, 120, toggleHeight)
                .build());

        this.addRenderableWidget(Button.builder(
                        layoutModeText(JustArmourConfig.verticalMode),
                        button -> {
                            JustArmourConfig.verticalMode = !JustArmourConfig.verticalMode;
                            button.setMessage(layoutModeText(JustArmourConfig.verticalMode));
                        })
                .bounds(centerX - 60, 184, 120, toggleHeight)
                .build());

        // Opens the layout editor with this screen as its parent, so closing the editor returns
        // here. The config is not saved at this point.
        this.addRenderableWidget(Button.builder(
                        Component.literal("Edit Layout"),
                        button -> this.minecraft.setScreen(new JustArmourLayoutEditorScreen(this)))
                .bounds(centerX - 60, 208, 120, toggleHeight)
                .build());

        int bottomButtonWidth = 100;
        int bottomButtonHeight = 20;
        int bottomButtonGap = 8;
        int bottomRowWidth = bottomButtonWidth * 2 + bottomButtonGap;
        int bottomRowX = centerX - bottomRowWidth / 2;
        // The bottom row sits 28 pixels above the bottom edge with its two buttons centred. With
        // centerX 200 the row is 208 wide, so Reset starts at x 96 and Done at x 204.
        int bottomY = this.height - 28;

        this.addRenderableWidget(Button.builder(
                        Component.literal("Reset"),
                        button -> {
                            // Restores every field that this screen or the layout editor changes.
                            // Positions come from the DEFAULT_ constants, while the booleans are
                            // set from literals here.
                            JustArmourConfig.spacing = JustArmourConfig.DEFAULT_SPACING;
                            JustArmourConfig.scale = JustArmourConfig.DEFAULT_SCALE;
                            JustArmourConfig.armorPositionX = JustArmourConfig.DEFAULT_ARMOR_X;
                            JustArmourConfig.armorPositionY = JustArmourConfig.DEFAULT_ARMOR_Y;
                            JustArmourConfig.heldPositionX = JustArmourConfig.DEFAULT_HELD_X;
                            JustArmourConfig.heldPositionY = JustArmourConfig.DEFAULT_HELD_Y;
                            JustArmourConfig.offhandPositionX = JustArmourConfig.DEFAULT_OFFHAND_X;
                            JustArmourConfig.offhandPositionY = JustArmourConfig.DEFAULT_OFFHAND_Y;
                            JustArmourConfig.shadowEnabled = true;
                            JustArmourConfig.showMaxDamage = false;
                            JustArmourConfig.showVanillaDurabilityBar = false;
                            JustArmourConfig.showDurabilityText = true;
                            JustArmourConfig.showHeldItem = true;
                            JustArmourConfig.showOffhandItem = true;
                            JustArmourConfig.durabilityOnLeft = true;
                            JustArmourConfig.verticalMode = false;
                            JustArmourConfig.showPercentage = false;
                            JustArmourConfig.colorCodeDurability = true;
                            JustArmourConfig.hudEnabled = true;
                            JustArmourConfig.save();
                            // The existing widgets still carry the old values and labels, so they
                            // are removed and init rebuilds them from the reset config. Without
                            // clearWidgets, the new widgets would be stacked over the old ones.
                            this.clearWidgets();
                            this.init();
                        })
                .bounds(bottomRowX, bottomY, bottomButtonWidth, bottomButtonHeight)
                .build());

        this.addRenderableWidget(Button.builder(
                        Component.literal("Done"),
                        button -> this.onClose())
                .bounds(bottomRowX + bottomButtonWidth + bottomButtonGap, bottomY, bottomButtonWidth, bottomButtonHeight)
                .build());
    }

    /**
     * The label is coloured from the current value. On press, the handler reads the field again
     * through getter instead of keeping its own state, so it stays correct if the field changed
     * elsewhere, such as after Reset. It then passes the inverse to setter and recolours the
     * label.
     */
    private Button createToggleButton(
            String label, int x, int y, int width, int height,
            BooleanSupplier getter, Consumer<Boolean> setter) {
        return Button.builder(
                        toggleText(label, getter.getAsBoolean()),
                        button -> {
                            boolean newValue = !getter.getAsBoolean();
                            setter.accept(newValue);
                            button.setMessage(toggleText(label, newValue));
                        })
                .bounds(x, y, width, height)
                .build();
    }

    private static Component toggleText(String label, boolean on) {
        // Green marks an enabled option and gray a disabled one.
        return Component.literal(label).withStyle(on ? ChatFormatting.GREEN : ChatFormatting.GRAY);
    }

    private static Component durabilitySideText(boolean left) {
        return Component.literal("Dura: " + (left ? "Left" : "Right"));
    }

    private static Component layoutModeText(boolean vertical) {
        return Component.literal("Layout: " + (vertical ? "Vertical" : "Horizontal"));
    }

    @Override
    public void extractRenderState(GuiGraphicsExtractor context, int mouseX, int mouseY, float delta) {
        super.extractRenderState(context, mouseX, mouseY, delta);
        // The title is drawn after super so it lands over what super draws. It is horizontally
        // centred at y 20 in opaque white.
        context.text(this.font, this.title.getString(), this.width / 2 - this.font.width(this.title) / 2, 20, 0xFFFFFFFF, true);
    }

    @Override
    public void onClose() {
        // Saving here makes slider and toggle changes persist. The Done button goes through this
        // path too.
        JustArmourConfig.save();
        this.minecraft.setScreen(this.parent);
    }
}
