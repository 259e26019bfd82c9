package ru.pelrorex.modules.comments;

import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsConfiguration;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import ru.pelrorex.AppRun;

/**
 * The comment screens' Compose parts (the comment input, the donations screen) as a user meets them
 * under Robolectric: their texts, and clicks and typing through the semantics actions that the
 * composables declare (what an accessibility service or a finger's tap reaches).
 */
public final class ComposeNodes {

    private ComposeNodes() {
    }

    /** The semantics nodes of every Compose root under the view. */
    public static List<SemanticsNode> nodes(View view) {
        List<SemanticsNode> out = new ArrayList<>();
        for (ViewRootForTest root : roots(view, new ArrayList<>())) {
            root.measureAndLayoutForTest();
            collect(root.getSemanticsOwner().getUnmergedRootSemanticsNode(), out);
        }
        return out;
    }

    /** The texts that the Compose parts under the view show (texts and field contents), one a line. */
    public static String text(View view) {
        StringBuilder out = new StringBuilder();
        for (SemanticsNode node : nodes(view)) {
            SemanticsConfiguration config = node.getConfig();
            List<AnnotatedString> texts = config.getOrElseNullable(SemanticsProperties.INSTANCE.getText(), () -> null);
            if (texts != null) for (AnnotatedString t : texts) out.append(t.getText()).append('\n');
            AnnotatedString edit = config.getOrElseNullable(SemanticsProperties.INSTANCE.getEditableText(), () -> null);
            if (edit != null && edit.length() > 0) out.append(edit.getText()).append('\n');
        }
        return out.toString();
    }

    /** Clicks the node whose content description is the given one (or its nearest clickable parent, as for an icon in a button). */
    public static void clickDescribed(View view, String description) {
        SemanticsNode node = node(view, n -> {
            List<String> d = n.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getContentDescription(), () -> null);
            return d != null && d.contains(description);
        }, "described " + description);
        while (!node.getConfig().contains(SemanticsActions.INSTANCE.getOnClick()) && node.getParent() != null) node = node.getParent();
        click(node);
    }

    /** Clicks the first node that can be clicked and lies under all others (a panel's own click). */
    public static void clickFirst(View view) {
        click(node(view, n -> n.getConfig().contains(SemanticsActions.INSTANCE.getOnClick()), "clickable"));
    }

    /** Clicks the last clickable node in drawing order (the one on top). */
    public static void clickTop(View view) {
        SemanticsNode top = null;
        for (SemanticsNode n : nodes(view)) if (n.getConfig().contains(SemanticsActions.INSTANCE.getOnClick())) top = n;
        if (top == null) throw new AssertionError("nothing clickable in the Compose parts");
        click(top);
    }

    /**
     * Clicks the last enabled clickable node (a button, a row) that shows the text in itself or a
     * child, in drawing order: of a screen and the sheet over it, the sheet's.
     */
    public static void clickText(View view, String text) {
        SemanticsNode found = null;
        for (SemanticsNode n : nodes(view)) {
            if (n.getConfig().contains(SemanticsActions.INSTANCE.getOnClick())
                    && !n.getConfig().contains(SemanticsProperties.INSTANCE.getDisabled()) && shows(n, text)) found = n;
        }
        if (found == null) throw new AssertionError("nothing enabled shows \"" + text + "\" in the Compose parts:\n" + text(view));
        click(found);
    }

    /**
     * Clicks the first enabled clickable node that follows, in drawing order, the last node showing
     * the text: the button beside a text in its row (an icon button has no text of its own).
     */
    public static void clickAfter(View view, String text) {
        List<SemanticsNode> all = nodes(view);
        int at = -1;
        for (int i = 0; i < all.size(); i++) if (shows(all.get(i), text)) at = i;
        for (int i = at + 1; at >= 0 && i < all.size(); i++) {
            SemanticsConfiguration config = all.get(i).getConfig();
            if (config.contains(SemanticsActions.INSTANCE.getOnClick()) && !config.contains(SemanticsProperties.INSTANCE.getDisabled())) {
                click(all.get(i));
                return;
            }
        }
        throw new AssertionError("nothing clickable after \"" + text + "\" in the Compose parts:\n" + text(view));
    }

    private static boolean shows(SemanticsNode node, String text) {
        List<AnnotatedString> texts = node.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getText(), () -> null);
        if (texts != null) for (AnnotatedString t : texts) if (t.getText().equals(text)) return true;
        for (SemanticsNode child : node.getChildren()) if (shows(child, text)) return true;
        return false;
    }

    /** Types the text into the first text field. */
    public static void type(View view, String text) {
        SemanticsNode field = node(view, n -> n.getConfig().contains(SemanticsActions.INSTANCE.getSetText()), "text field");
        AccessibilityAction<Function1<AnnotatedString, Boolean>> setText = field.getConfig().get(SemanticsActions.INSTANCE.getSetText());
        setText.getAction().invoke(new AnnotatedString(text, new ArrayList<>(), new ArrayList<>()));
        AppRun.idle(200);
    }

    private static void click(SemanticsNode node) {
        AccessibilityAction<Function0<Boolean>> click = node.getConfig().get(SemanticsActions.INSTANCE.getOnClick());
        click.getAction().invoke();
        AppRun.idle(300);
    }

    private static SemanticsNode node(View view, Predicate<SemanticsNode> test, String what) {
        for (SemanticsNode n : nodes(view)) if (test.test(n)) return n;
        throw new AssertionError("no " + what + " node in the Compose parts:\n" + text(view));
    }

    private static void collect(SemanticsNode node, List<SemanticsNode> out) {
        out.add(node);
        for (SemanticsNode child : node.getChildren()) collect(child, out);
    }

    private static List<ViewRootForTest> roots(View view, List<ViewRootForTest> out) {
        if (view instanceof ViewRootForTest) out.add((ViewRootForTest) view);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) roots(group.getChildAt(i), out);
        }
        return out;
    }
}
