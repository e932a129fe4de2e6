// Stand-in for androidx.emoji (not served by any registry): hands on to androidx.emoji2, which
// is served and does the work.
package androidx.emoji.text;

public class EmojiCompat {
    private EmojiCompat() {}

    public static void init(Config config) {
        androidx.emoji2.text.EmojiCompat.init(config.emoji2);
    }

    public abstract static class Config {
        final androidx.emoji2.text.EmojiCompat.Config emoji2;

        protected Config(androidx.emoji2.text.EmojiCompat.Config emoji2) {
            this.emoji2 = emoji2;
        }

        public Config setReplaceAll(boolean replaceAll) {
            emoji2.setReplaceAll(replaceAll);
            return this;
        }
    }
}
