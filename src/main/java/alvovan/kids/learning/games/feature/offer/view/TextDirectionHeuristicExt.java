/*
 * Decides whether a span of text reads right-to-left by counting its strong directional characters
 * and taking the majority. A tie falls back to a fixed default. DOMINANT_LTR pairs the
 * DominantDirection counter with a left-to-right default. isRtl checks the range, then doCheck
 * turns the counter's three-way state into a boolean. Characters that are neither strongly left
 * nor strongly right, such as digits, spaces and punctuation, go into the unknown bucket and do
 * not affect the result.
 */
package alvovan.kids.learning.games.feature.offer.view;

import androidx.annotation.NonNull;
import androidx.core.text.TextDirectionHeuristicCompat;

public final class TextDirectionHeuristicExt {

    /**
     * These state values also serve as indices into the three-slot count array in checkRtl, so
     * they must remain 0, 1 and 2.
     */
    private static final int STATE_TRUE = 0;
    private static final int STATE_FALSE = 1;

    private static final int STATE_UNKNOWN = 2;

    /**
     * Ties resolve to left-to-right, including text with no strong characters at all, because the
     * default is false.
     */
    public static final TextDirectionHeuristicCompat DOMINANT_LTR =
            new TextDirectionHeuristicInternal(DominantDirection.INSTANCE, false);

    static class TextDirectionHeuristicInternal implements TextDirectionHeuristicCompat {

        private final TextDirectionAlgorithm mAlgorithm;

        private final boolean mDefaultIsRtl;

        TextDirectionHeuristicInternal(TextDirectionAlgorithm algorithm,
                                       boolean defaultIsRtl) {
            mAlgorithm = algorithm;
            mDefaultIsRtl = defaultIsRtl;
        }

        boolean defaultIsRtl() {
            return mDefaultIsRtl;
        }

        @Override
        public boolean isRtl(@NonNull CharSequence cs, int start, int count) {
            // Rejects ranges that run past the end. For length 5, start 3 and count 3, 5 - 3 = 2
            // is less than 3, so it throws. Writing the test as a subtraction avoids computing
            // start + count, which could overflow.
            if (cs == null || start < 0 || count < 0
                    || cs.length() - count < start) {
                throw new IllegalArgumentException();
            }
            // Without an algorithm the answer is always the configured default.
            if (mAlgorithm == null) {
                return defaultIsRtl();
            }
            return doCheck(cs, start, count);
        }

        @Override
        public boolean isRtl(@NonNull char[] array, int start, int count) {
            return false;
        }

        private boolean doCheck(@NonNull CharSequence cs, int start, int count) {
            // When the counter returns STATE_UNKNOWN, meaning a tie, the result is the configured
            // default direction.
            switch (mAlgorithm.checkRtl(cs, start, count)) {
                case STATE_TRUE:
                    return true;
                case STATE_FALSE:
                    return false;
                default: // STATE_UNKNOWN
                    return defaultIsRtl();
            }
        }
    }

    private interface TextDirectionAlgorithm {
        int checkRtl(CharSequence text, int start, int count);
    }

    /**
     * Embedding and override marks count as strong characters of their own direction. Every other
     * directionality maps to STATE_UNKNOWN.
     */
    private static int isRtlTextOrFormat(int directionality) {
        switch (directionality) {
            case Character.DIRECTIONALITY_RIGHT_TO_LEFT:
            case Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC:
            case Character.DIRECTIONALITY_RIGHT_TO_LEFT_EMBEDDING:
            case Character.DIRECTIONALITY_RIGHT_TO_LEFT_OVERRIDE:
                return STATE_TRUE;
            case Character.DIRECTIONALITY_LEFT_TO_RIGHT:
            case Character.DIRECTIONALITY_LEFT_TO_RIGHT_EMBEDDING:
            case Character.DIRECTIONALITY_LEFT_TO_RIGHT_OVERRIDE:
                return STATE_FALSE;
            default:
                return STATE_UNKNOWN;
        }
    }

    private static class DominantDirection implements TextDirectionAlgorithm {

        static final DominantDirection INSTANCE = new DominantDirection();

        @Override
        public int checkRtl(CharSequence cs, int start, int count) {
            // Starts as unknown, and that value is returned on a tie. For example, two Latin
            // letters and one Hebrew letter give ltr 2 against rtl 1, so the result is
            // STATE_FALSE. One of each ties and stays unknown.
            int result = STATE_UNKNOWN;
            int[] charCount = new int[3];
            int end = start + count;
            for (int i = start; i < end; i++) {
                // Reads single UTF-16 units with charAt. Each half of a surrogate pair has
                // undefined directionality, so supplementary characters land in the unknown
                // bucket.
                charCount[isRtlTextOrFormat(Character.getDirectionality(cs.charAt(i)))]++;
            }
            int rtlCount = charCount[STATE_TRUE];
            int ltrCount = charCount[STATE_FALSE];
            if (rtlCount > ltrCount) {
                return STATE_TRUE;
            } else if (ltrCount > rtlCount) {
                return STATE_FALSE;
            }
            return result;
        }
    }

}
