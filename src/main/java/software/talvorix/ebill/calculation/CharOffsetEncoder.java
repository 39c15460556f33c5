package software.talvorix.ebill.calculation;

/**
 * Each of '.', '-' and 'E' is appended as its own code, so numeric punctuation survives unchanged.
 */
public class CharOffsetEncoder {
    // Shifts every character by 0x1010, except '.', '-' and 'E' which are kept as they are.
    public static String encode(String src) {
        // A null source throws; an empty one yields an empty string.
        char[] chars = src.toCharArray();

        StringBuilder sb = new StringBuilder();

        for (char c : chars) {
            switch (c) {
                case '.':
                    sb.append('.');
                    break;
                case '-':
                    sb.append('-');
                    break;
                case 'E':
                    sb.append('E');
                    break;
                default:
                    // Example: '1' (0x31) becomes 0x1041; other characters shift by the same
                    // 0x1010.
                    sb.append((char) (c + 0x1010));
            }
        }

        return sb.toString();
    }
}
