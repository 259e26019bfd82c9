/*
 * Holds one chat message as a list item, keeping the author and text as plain strings plus a
 * display string built from them. Each constructor ends in createContent, which reads the author,
 * the text and the ownership flag, so those must be set first. Own messages show just the text,
 * while others show the author in a medium typeface above the text. The view type follows
 * ownership. Equals and hashCode cover every field, including the animation, active, divider and
 * goal flags.
 */
package ru.pelrorex.modules.match.ui.items;

import android.text.Spannable;
import android.text.SpannableString;

import ru.pelrorex.modules.match.R;
import ru.pelrorex.modules.match.legacy.api.model.chat.ChatPacket;
import ru.pelrorex.modules.match.legacy.api.model.chat.MatchChat;
import ru.pelrorex.modules.utils.Typefaces;
import ru.pelrorex.modules.utils.text.TextUtils;
import ru.pelrorex.modules.utils.ui.span.CustomTypefaceSpan;

public class ChatMessageItem extends TimestampItem implements Divider, Cloneable {

	private String author;
	private String text;
	private String time;
	private boolean isOwn;
	private CharSequence content;
	private boolean startShakingAnimation = false;
	private boolean startScaleAnimation = false;
	private boolean isActive = true;
	private boolean showDivider = false;
	private boolean isGoalItem = false;

	public ChatMessageItem(long id, String author, String text, long timestamp, String time, boolean own) {
		super(id, timestamp);

		// Both strings pass through TextUtils.fromHtml and then toString, so any styling from that
		// call is dropped and only its text is kept.
		this.author = TextUtils.fromHtml(author).toString();
		this.text = TextUtils.fromHtml(text).toString();
		// Sets the inherited timestamp again after the super call, which already received the same
		// value.
		this.timestamp = timestamp;
		this.time = time;
		isOwn = own;

		createContent();
	}

	/**
	 * Adapts a MatchChat message, using its posted time as the timestamp.
	 */
	public ChatMessageItem(MatchChat.Message message, String time, boolean own) {
		this(message.getId(), message.getUserName(), message.getContent(), message.getPostedTime(), time, own);
	}

	/**
	 * Does the same for a ChatPacket message, which supplies its timestamp directly.
	 */
	public ChatMessageItem(ChatPacket.Message message, String time, boolean own) {
		this(message.getId(), message.getUserName(), message.getContent(), message.getTimestamp(), time, own);
	}

	/**
	 * The copy takes the already plain author and text as they are, without running them through
	 * fromHtml again. Animation, active, divider and goal flags return to
	 * their defaults rather than being copied.
	 */
	public ChatMessageItem(ChatMessageItem chatMessageItem) {
		super(chatMessageItem.getId(), chatMessageItem.getTimestamp());
		this.author = chatMessageItem.getAuthor();
		this.text = chatMessageItem.getText();
		this.time = chatMessageItem.getTime();
		isOwn = chatMessageItem.isOwn();
		createContent();
	}

	/**
	 * Example: author Ann and text Hi give Ann, a newline, then Hi. The span covers indices 0 to
	 * 3, so only Ann is set in the medium typeface. SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted
	 * at either edge of the name out of the span.
	 */
	private void createContent() {
		if (isOwn) {
			// The own-message layout gets the bare text string with no author line.
			content = text;
		} else {
			final Spannable spannableString = new SpannableString(author + "\n" + text);
			spannableString.setSpan(
					new CustomTypefaceSpan(Typefaces.getMedium()),
					0,
					author.length(),
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

			content = spannableString;
		}
	}

	public String getAuthor() {
		return author;
	}

	public String getText() {
		return text;
	}

	public String getTime() {
		return time;
	}

	public boolean isOwn() {
		return isOwn;
	}

	public CharSequence getContent() {
		return content;
	}

	public boolean isStartShakingAnimation() {
		return startShakingAnimation;
	}

	public boolean isStartScaleAnimation() {
		return startScaleAnimation;
	}

	public void setStartScaleAnimation(boolean startScaleAnimation) {
		this.startScaleAnimation = startScaleAnimation;
	}

	public boolean isActive() {
		return isActive;
	}

	/**
	 * Decoration is always requested before this item and never after it.
	 */
	@Override
	public boolean shouldDrawDecorationBefore() {
		return true;
	}

	@Override
	public boolean shouldDrawDecorationAfter() {
		return false;
	}

	public boolean showDivider() {
		return showDivider;
	}

	@Override
	public void setShowDivider(boolean showDivider) {
		this.showDivider = showDivider;
	}

	public boolean isGoalItem() {
		return isGoalItem;
	}

	@Override
	public int getViewType() {
		// Own messages and others use different layouts; both constants are layout resource ids.
		return isOwn ? VIEW_TYPE_OWN : VIEW_TYPE_OTHER;
	}

	public static final int VIEW_TYPE_OWN = R.layout.item_chat_message_own;
	public static final int VIEW_TYPE_OTHER = R.layout.item_chat_message_other;

	@Override
	public boolean equals(Object o) {
		if (o == this) return true;
		if (!(o instanceof ChatMessageItem)) return false;
		ChatMessageItem other = (ChatMessageItem) o;
		// The parent's equality must hold before any field of this class is compared.
		if (!super.equals(o)) return false;
		final Object this$author = this.getAuthor();
		final Object other$author = other.getAuthor();
		if (this$author == null ? other$author != null : !this$author.equals(other$author)) return false;
		final Object this$text = this.getText();
		final Object other$text = other.getText();
		if (this$text == null ? other$text != null : !this$text.equals(other$text))
			return false;
		// Content is compared in addition to the author, text and ownership fields it is built
		// from.
		final Object this$content = this.getContent();
		final Object other$content = other.getContent();
		if (this$content == null ? other$content != null : !this$content.equals(other$content))
			return false;
		final Object this$time = this.getTime();
		final Object other$time = other.getTime();
		if (this$time == null ? other$time != null : !this$time.equals(other$time))
			return false;
		if (this.isOwn() != other.isOwn()) return false;
		if (this.isStartShakingAnimation() != other.isStartShakingAnimation()) return false;
		if (this.isStartScaleAnimation() != other.isStartScaleAnimation()) return false;
		if (this.isActive() != other.isActive()) return false;
		if (this.showDivider != other.showDivider) return false;
		return this.isGoalItem() == other.isGoalItem();
	}

	@Override
	public int hashCode() {
		// Mirrors equals field by field, using 43 for a null object field and 79 or 97 for each
		// flag, so equal items hash alike.
		int result = 1;
		result = result * 59 + super.hashCode();
		final Object $author = this.getAuthor();
		result = result * 59 + ($author == null ? 43 : $author.hashCode());
		final Object $text = this.getText();
		result = result * 59 + ($text == null ? 43 : $text.hashCode());
		final Object $content = this.getContent();
		result = result * 59 + ($content == null ? 43 : $content.hashCode());
		final Object $time = this.getTime();
		result = result * 59 + ($time == null ? 43 : $time.hashCode());
		result = result * 59 + (this.isOwn() ? 79 : 97);
		result = result * 59 + (this.isStartShakingAnimation() ? 79 : 97);
		result = result * 59 + (this.isStartScaleAnimation() ? 79 : 97);
		result = result * 59 + (this.isActive() ? 79 : 97);
		result = result * 59 + (this.showDivider ? 79 : 97);
		result = result * 59 + (this.isGoalItem() ? 79 : 97);
		return result;
	}

}
