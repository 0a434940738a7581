/*
 * Shows a picker for building a statue: every registered species sorted by name, narrowed by the
 * search text, plus buttons that cycle pose, form, gender, shiny, material and animation, and a
 * scale slider. Building the screen fills the species lists, places the widgets from the centred
 * panel position, then filters, labels and builds the preview. Each option click only changes an
 * index or flag and calls updateLabels, which relabels every button and repoints the preview, so
 * the screen fields are the one shared state. Creating the statue reads those fields, sends a
 * payload with the target's position and yaw, and closes the screen.
 */
package com.zenrolor.cobblechisel.client;

import com.cobblemon.mod.common.api.pokemon.PokemonSpecies;
import com.cobblemon.mod.common.client.gui.summary.widgets.ModelWidget;
import com.cobblemon.mod.common.pokemon.FormData;
import com.cobblemon.mod.common.pokemon.Gender;
import com.cobblemon.mod.common.pokemon.RenderablePokemon;
import com.cobblemon.mod.common.pokemon.Species;
import com.zenrolor.cobblechisel.ChiselAspects;
import com.zenrolor.cobblechisel.ChiselMaterial;
import com.zenrolor.cobblechisel.StatueSettings;
import com.zenrolor.cobblechisel.net.SpawnStatuePayload;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_342;
import net.minecraft.class_3532;
import net.minecraft.class_357;
import net.minecraft.class_4185;
import net.minecraft.class_437;

public class ChiselScreen extends class_437 {
    /**
     * Layout in pixels: the list shows VISIBLE_ROWS rows of ROW_HEIGHT each, so it is 144 pixels
     * tall.
     */
    private static final int PANEL_WIDTH = 466;
    private static final int PANEL_HEIGHT = 238;
    private static final int LIST_WIDTH = 150;
    private static final int ROW_HEIGHT = 12;
    private static final int VISIBLE_ROWS = 12;
    private static final int PREVIEW_WIDTH = 112;
    private static final int PREVIEW_HEIGHT = 140;

    /**
     * Fixed at construction; its pos and yaw are copied unchanged into the spawn payload.
     */
    private final ChiselTarget target;
    /**
     * allSpecies holds every species sorted by name; filtered keeps that order, and list rows
     * index into filtered, not allSpecies.
     */
    private final List<Species> allSpecies = new ArrayList<>();
    private final List<Species> filtered = new ArrayList<>();

    private Species selected;
    /**
     * Index into the selected species' forms; reset to 0 on a new selection and still clamped with
     * Math.min wherever it is read.
     */
    private int formIndex = 0;
    private int poseIndex = 0;
    private int genderIndex = 0;
    private int materialIndex = 0;
    private boolean shiny = false;
    private boolean animated = true;
    /**
     * Last applied slider value, used only to seed a rebuilt slider; createStatue reads the slider
     * itself.
     */
    private float scale = 1.0F;
    /**
     * Index into filtered of the top visible row, kept between 0 and filtered.size() -
     * VISIBLE_ROWS by the scroll handler.
     */
    private int scrollRow = 0;

    private class_342 searchField;
    private class_4185 poseButton;
    private class_4185 formButton;
    private class_4185 genderButton;
    private class_4185 materialButton;
    private class_4185 shinyButton;
    private class_4185 animationButton;
    private ScaleSlider scaleSlider;
    private ModelWidget previewWidget;

    /**
     * Set when the widgets are built and shared by drawing and the click hit test, so both use the
     * same geometry.
     */
    private int left;
    private int top;
    private int previewX;
    private int previewY;
    private int optionsX;

    public ChiselScreen(ChiselTarget target) {
        super(class_2561.method_43471("chisel.menu.title"));
        this.target = target;
    }

    @Override
    protected void method_25426() {
        // Cleared first so building the screen again does not duplicate species; sorting ignores
        // case.
        allSpecies.clear();
        allSpecies.addAll(PokemonSpecies.INSTANCE.getSpecies());
        allSpecies.sort(Comparator.comparing(Species::getName, String.CASE_INSENSITIVE_ORDER));

        // Centres the panel, e.g. a width of 854 gives left = (854 - 466) / 2 = 194.
        left = (field_22789 - PANEL_WIDTH) / 2;
        top = (field_22790 - PANEL_HEIGHT) / 2;
        // The widgets were cleared, so the preview is built and added again at the new position.
        previewWidget = null;

        // Only the first build picks the alphabetically first species; later builds keep the
        // current choice.
        if (selected == null && !allSpecies.isEmpty()) {
            selected = allSpecies.get(0);
        }

        searchField = new class_342(field_22793, left + 8, top + 22, 142, 16, class_2561.method_43471("chisel.menu.search"));
        searchField.method_47404(class_2561.method_43471("chisel.menu.search"));
        // Each text change jumps back to the top, because the old scrollRow can lie past the end
        // of a shorter filtered list.
        searchField.method_1863(text -> {
            scrollRow = 0;
            refreshFilter();
        });
        method_37063(searchField);

        // Columns follow from left; with left = 194, previewX = 356, optionsX = 480 and
        // buttonWidth = 466 - 286 - 12 = 168.
        previewX = left + LIST_WIDTH + 12;
        previewY = top + 42;
        optionsX = previewX + PREVIEW_WIDTH + 12;
        int buttonWidth = PANEL_WIDTH - (optionsX - left) - 12;
        int buttonY = top + 42;

        // Option buttons start with an empty label and are labelled by updateLabels once all
        // exist; cycling wraps by modulo, so the last pose goes back to index 0.
        poseButton = method_37063(class_4185.method_46430(class_2561.method_43473(), b -> {
                    poseIndex = (poseIndex + 1) % ChiselAspects.StatuePose.values().length;
                    updateLabels();
                })
                .method_46434(optionsX, buttonY, buttonWidth, 20).method_46431());
        buttonY += 24;
        formButton = method_37063(class_4185.method_46430(class_2561.method_43473(), b -> {
                    // The modulo is skipped when there are no forms, which would otherwise divide
                    // by zero.
                    List<FormData> forms = forms();
                    if (!forms.isEmpty()) {
                        formIndex = (formIndex + 1) % forms.size();
                    }
                    updateLabels();
                })
                .method_46434(optionsX, buttonY, buttonWidth, 20).method_46431());
        buttonY += 24;
        genderButton = method_37063(class_4185.method_46430(class_2561.method_43473(), b -> {
                    genderIndex = (genderIndex + 1) % Gender.values().length;
                    updateLabels();
                })
                .method_46434(optionsX, buttonY, buttonWidth, 20).method_46431());
        buttonY += 24;
        shinyButton = method_37063(class_4185.method_46430(class_2561.method_43473(), b -> {
                    shiny = !shiny;
                    updateLabels();
                })
                .method_46434(optionsX, buttonY, buttonWidth, 20).method_46431());
        buttonY += 24;
        materialButton = method_37063(class_4185.method_46430(class_2561.method_43473(), b -> {
                    materialIndex = (materialIndex + 1) % ChiselMaterial.values().length;
                    updateLabels();
                })
                .method_46434(optionsX, buttonY, buttonWidth, 20).method_46431());
        buttonY += 24;
        animationButton = method_37063(class_4185.method_46430(class_2561.method_43473(), b -> {
                    animated = !animated;
                    updateLabels();
                })
                .method_46434(optionsX, buttonY, buttonWidth, 20).method_46431());
        buttonY += 24;
        // Seeded from the saved scale so the slider keeps its value when the screen is built
        // again.
        scaleSlider = method_37063(new ScaleSlider(optionsX, buttonY, buttonWidth, 20, scale));
        buttonY += 28;
        // Create and cancel share one row, each half the button width minus a 2-pixel gap.
        method_37063(class_4185.method_46430(class_2561.method_43471("chisel.menu.create"), b -> createStatue())
                .method_46434(optionsX, buttonY, buttonWidth / 2 - 2, 20).method_46431());
        method_37063(class_4185.method_46430(class_2561.method_43471("gui.cancel"), b -> method_25419())
                .method_46434(optionsX + buttonWidth / 2 + 2, buttonY, buttonWidth / 2 - 2, 20).method_46431());

        // Must run after every widget exists, since updateLabels dereferences all buttons;
        // updateLabels already builds the preview, so the following refreshPreview only repoints
        // it.
        refreshFilter();
        updateLabels();
        refreshPreview();
    }

    /** Rebuild the live 3D preview for the current selection, using the chiseler's actual options. */
    private void refreshPreview() {
        if (selected == null) {
            return;
        }
        // Aspects combine the form's aspects, "shiny", the lowercased gender name and the material
        // aspect, so the preview matches what createStatue sends.
        Set<String> aspects = new HashSet<>();
        List<FormData> forms = forms();
        if (!forms.isEmpty()) {
            // Math.min keeps a stale formIndex on the last form instead of going out of bounds.
            aspects.addAll(forms.get(Math.min(formIndex, forms.size() - 1)).getAspects());
        }
        if (shiny) {
            aspects.add("shiny");
        }
        aspects.add(Gender.values()[genderIndex].name().toLowerCase(Locale.ROOT));
        if (material() != ChiselMaterial.NONE) {
            aspects.add(material().aspect());
        }

        RenderablePokemon renderable = new RenderablePokemon(selected, aspects, class_1799.field_8037);
        // Built once per init and afterwards only repointed, so repeated refreshes do not add more widgets.
        if (previewWidget == null) {
            previewWidget = newPreviewWidget(previewX + 4, previewY + 4, PREVIEW_WIDTH - 8, PREVIEW_HEIGHT - 8, renderable);
            method_37063(previewWidget);
        } else {
            previewWidget.setPokemon(renderable);
        }
    }

    /** ModelWidget's constructor differs between Cobblemon versions, so pick whichever flavour this
     *  jar ships instead of hard-coding one signature. */
    private static ModelWidget newPreviewWidget(int x, int y, int w, int h, RenderablePokemon pokemon) {
        // Takes the first public constructor with 11 or 10 parameters in the order reflection
        // returns them; other arities are passed over.
        try {
            for (Constructor<?> ctor : ModelWidget.class.getConstructors()) {
                int n = ctor.getParameterCount();
                if (n == 11) {
                    return (ModelWidget) ctor.newInstance(x, y, w, h, pokemon, 2.4F, 325.0F, 0.0, false, true, 13);
                }
                if (n == 10) {
                    return (ModelWidget) ctor.newInstance(x, y, w, h, pokemon, 2.4F, 325.0F, 0.0, false, true);
                }
            }
        } catch (ReflectiveOperationException e) {
            // Reflection failures and a missing match both end in IllegalStateException, so no
            // screen is left without a preview.
            throw new IllegalStateException("Could not create the Cobblemon model preview", e);
        }
        throw new IllegalStateException("No usable ModelWidget constructor in this Cobblemon version");
    }

    private List<FormData> forms() {
        // An empty list when nothing is selected lets callers rely on an isEmpty check alone.
        return selected == null ? List.of() : selected.getForms();
    }

    private ChiselMaterial material() {
        // Valid only because every change to materialIndex wraps by modulo over the same values().
        return ChiselMaterial.values()[materialIndex];
    }

    private ChiselAspects.StatuePose pose() {
        return ChiselAspects.StatuePose.values()[poseIndex];
    }

    private void refreshFilter() {
        // The query is trimmed and lowercased and matched as a substring of the lowercased name,
        // so "  Ab " keeps any species whose name contains "ab"; a blank query keeps them all.
        String query = searchField == null ? "" : searchField.method_1882().trim().toLowerCase(Locale.ROOT);
        filtered.clear();
        for (Species species : allSpecies) {
            if (query.isEmpty() || species.getName().toLowerCase(Locale.ROOT).contains(query)) {
                filtered.add(species);
            }
        }
    }

    private void updateLabels() {
        // Every option change ends here, so labels and the preview never disagree with the fields.
        poseButton.method_25355(class_2561.method_43469("chisel.menu.pose", class_2561.method_43471(pose().translationKey())));
        List<FormData> forms = forms();
        // Falls back to "Normal" for a species with no forms, matching the name createStatue
        // sends.
        String formName = forms.isEmpty() ? "Normal" : forms.get(Math.min(formIndex, forms.size() - 1)).getName();
        formButton.method_25355(class_2561.method_43469("chisel.menu.form", formName));
        // The form button is active only when there is more than one form to cycle through.
        formButton.field_22763 = forms.size() > 1;
        genderButton.method_25355(class_2561.method_43469("chisel.menu.gender",
                class_2561.method_43471("chisel.gender." + Gender.values()[genderIndex].name().toLowerCase(Locale.ROOT))));
        shinyButton.method_25355(class_2561.method_43469("chisel.menu.shiny",
                class_2561.method_43471(shiny ? "chisel.on" : "chisel.off")));
        materialButton.method_25355(class_2561.method_43469("chisel.menu.material",
                class_2561.method_43471(material().translationKey())));
        animationButton.method_25355(class_2561.method_43469("chisel.menu.animation",
                class_2561.method_43471(animated ? "chisel.animation.looping" : "chisel.animation.frozen")));
        refreshPreview();
    }

    private void createStatue() {
        if (selected == null) {
            return;
        }
        // The form travels by name, not index, with the same "Normal" fallback as the label.
        List<FormData> forms = forms();
        String form = forms.isEmpty() ? "Normal" : forms.get(Math.min(formIndex, forms.size() - 1)).getName();
        StatueSettings settings = new StatueSettings(
                selected.getResourceIdentifier(), form, pose(), shiny,
                Gender.values()[genderIndex], scaleSlider.scale(), animated, material());
        // ChiselClient.sender does nothing until the client replaces it; the screen closes either
        // way.
        ChiselClient.sender.accept(new SpawnStatuePayload(settings, target.pos(), target.yaw()));
        method_25419();
    }

    @Override
    public void method_25394(class_332 graphics, int mouseX, int mouseY, float partialTick) {
        super.method_25394(graphics, mouseX, mouseY, partialTick);
    }

    /** Panel, species list and preview frame, drawn underneath the widgets. */
    @Override
    public void method_25420(class_332 graphics, int mouseX, int mouseY, float partialTick) {
        // The panel, list and preview frame are drawn here so the widgets drawn afterwards appear
        // on top.
        super.method_25420(graphics, mouseX, mouseY, partialTick);
        graphics.method_25294(left, top, left + PANEL_WIDTH, top + PANEL_HEIGHT, 0xCC101018);
        graphics.method_49601(left, top, PANEL_WIDTH, PANEL_HEIGHT, 0xFF4A4A6A);
        graphics.method_27535(field_22793, field_22785, left + 8, top + 8, 0xFFFFFF);

        // List spans top + 44 to top + 188 with 12 rows of 12 pixels; the same numbers are used
        // for clicks.
        int listTop = top + 44;
        int listBottom = listTop + VISIBLE_ROWS * ROW_HEIGHT;
        graphics.method_25294(left + 8, listTop, left + LIST_WIDTH, listBottom, 0x66000000);
        graphics.method_44379(left + 8, listTop, left + LIST_WIDTH, listBottom);
        // Rows are taken from scrollRow onward and the loop stops early when filtered runs out.
        for (int row = 0; row < VISIBLE_ROWS; row++) {
            int index = scrollRow + row;
            if (index >= filtered.size()) {
                break;
            }
            Species species = filtered.get(index);
            int rowTop = listTop + row * ROW_HEIGHT;
            boolean hovered = mouseX >= left + 8 && mouseX <= left + LIST_WIDTH
                    && mouseY >= rowTop && mouseY < rowTop + ROW_HEIGHT;
            // Species are compared by identity; the selection highlight wins over the hover
            // highlight.
            if (species == selected) {
                graphics.method_25294(left + 8, rowTop, left + LIST_WIDTH, rowTop + ROW_HEIGHT, 0x8833AAFF);
            } else if (hovered) {
                graphics.method_25294(left + 8, rowTop, left + LIST_WIDTH, rowTop + ROW_HEIGHT, 0x44FFFFFF);
            }
            graphics.method_27535(field_22793, class_2561.method_43470(species.getName()), left + 12, rowTop + 2, 0xE0E0E0);
        }
        graphics.method_44380();
        // Shows how many species pass the filter out of all, e.g. "12 / 40".
        String count = filtered.size() + " / " + allSpecies.size();
        graphics.method_27535(field_22793, class_2561.method_43470(count), left + 8, listBottom + 4, 0x9090A0);

        graphics.method_25294(previewX, previewY, previewX + PREVIEW_WIDTH, previewY + PREVIEW_HEIGHT, 0x66000000);
        graphics.method_49601(previewX, previewY, PREVIEW_WIDTH, PREVIEW_HEIGHT, 0xFF4A4A6A);

        class_2561 name = selected == null
                ? class_2561.method_43471("chisel.menu.none")
                : class_2561.method_43470(selected.getName());
        graphics.method_27535(field_22793, name, previewX, top + 26, 0xFFD966);

        // Shrink the hint if it would run into the options column, instead of clipping it.
        class_2561 hint = class_2561.method_43471("chisel.menu.hint");
        int hintWidth = field_22793.method_27525(hint);
        // Room runs from the list's left edge to 6 pixels before the options column; with left =
        // 194 that is 272, so a 340-pixel hint draws at 0.8, never below 0.5.
        int hintRoom = (optionsX - 6) - (left + 8);
        float hintScale = hintWidth > hintRoom ? Math.max(0.5F, (float) hintRoom / hintWidth) : 1.0F;
        graphics.method_51448().method_22903();
        // The hint is drawn at 0,0 after moving to its spot, so the scale shrinks it toward its
        // left corner.
        graphics.method_51448().method_46416(left + 8, top + PANEL_HEIGHT - 12, 0.0F);
        graphics.method_51448().method_22905(hintScale, hintScale, 1.0F);
        graphics.method_27535(field_22793, hint, 0, 0, 0x8080A0);
        graphics.method_51448().method_22909();
    }

    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        // Mirrors the drawn list; the row is (mouseY - listTop) / 12, so 30 pixels down with
        // scrollRow 5 picks index 7.
        int listTop = top + 44;
        if (button == 0 && mouseX >= left + 8 && mouseX <= left + LIST_WIDTH
                && mouseY >= listTop && mouseY < listTop + VISIBLE_ROWS * ROW_HEIGHT) {
            int index = scrollRow + (int) ((mouseY - listTop) / ROW_HEIGHT);
            if (index >= 0 && index < filtered.size()) {
                selected = filtered.get(index);
                // The old form index may not exist on the new species, so it restarts at the first
                // form.
                formIndex = 0;
                updateLabels();
                return true;
            }
        }
        // Clicks outside the rows, past the last entry or with another button go to the widgets.
        return super.method_25402(mouseX, mouseY, button);
    }

    @Override
    public boolean method_25401(double mouseX, double mouseY, double scrollX, double scrollY) {
        // Moves three rows per notch against the sign of scrollY; with 40 filtered species the
        // limit is 28, so scrolling down from 27 stops at 28.
        int maxScroll = Math.max(0, filtered.size() - VISIBLE_ROWS);
        scrollRow = class_3532.method_15340(scrollRow - (int) Math.signum(scrollY) * 3, 0, maxScroll);
        return true;
    }

    @Override
    public boolean method_25421() {
        return false;
    }

    /**
     * Maps the slider's 0 to 1 value linearly onto MIN_SCALE to MAX_SCALE; the constructor
     * converts the starting scale back into that fraction.
     */
    private class ScaleSlider extends class_357 {
        ScaleSlider(int x, int y, int width, int height, float initial) {
            super(x, y, width, height, class_2561.method_43473(),
                    (initial - StatueSettings.MIN_SCALE) / (StatueSettings.MAX_SCALE - StatueSettings.MIN_SCALE));
            // The label starts empty, so it is filled once right away.
            method_25346();
        }

        float scale() {
            return (float) (StatueSettings.MIN_SCALE + field_22753 * (StatueSettings.MAX_SCALE - StatueSettings.MIN_SCALE));
        }

        @Override
        protected void method_25346() {
            // Two decimals in the root locale, e.g. 1.5 shows as "1.50x".
            method_25355(class_2561.method_43469("chisel.menu.scale", String.format(Locale.ROOT, "%.2fx", scale())));
        }

        @Override
        protected void method_25344() {
            // Copies the value to the screen so a rebuild of the screen seeds the new slider with
            // it.
            ChiselScreen.this.scale = scale();
        }
    }
}
