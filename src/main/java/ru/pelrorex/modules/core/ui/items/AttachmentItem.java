/*
 * Wraps one File as a list item whose view type is the item_attachment layout id, so adapters can
 * pick the layout from getViewType.
 */
package ru.pelrorex.modules.core.ui.items;

import java.io.File;

import ru.pelrorex.modules.core.R;

public class AttachmentItem extends Item {
    public static final int VIEW_TYPE_ATTACHMENT = R.layout.item_attachment;

    private File file;

    public AttachmentItem(File file) {
        this.file = file;
    }

    @Override
    public int getViewType() {
        return VIEW_TYPE_ATTACHMENT;
    }

    public File getFile() {
        return file;
    }
}
