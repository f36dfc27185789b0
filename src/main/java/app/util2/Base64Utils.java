/*
 * Encodes bytes to standard Base64 text and back, using the A-Z, a-z, 0-9, + and / alphabet with
 * '=' padding and no line breaks. encode walks the input three bytes at a time; encodeChunk packs
 * them into 24 bits and cuts four 6-bit indexes, which toBase64Char maps to characters. decode
 * reverses this with fromBase64Char, four characters at a time.
 */
package app.util2;

public class Base64Utils {

    /**
     * Base64编码
     *
     * Base64 编码的过程是先将一段二进制流分成三字节(octet)的单元，然后再分成四个部分（sextet），并将每部分对照下面的编码表进行编码：
     *
     * <table style="border-collapse: collapse;">
     *     <thead><tr><th>数值</th><th>字符</th><th>数值</th><th>字符</th><th>数值</th><th>字符</th><th>数值</th><th>字符</th></tr></thead>
     *     <tbody>
     *         <tr><td>0</td><td>A</td><td>17</td><td>R</td><td>34</td><td>i</td><td>51</td><td>z</td></tr>
     *         <tr><td>1</td><td>B</td><td>18</td><td>S</td><td>35</td><td>j</td><td>52</td><td>0</td></tr>
     *         <tr><td>2</td><td>C</td><td>19</td><td>T</td><td>36</td><td>k</td><td>53</td><td>1</td></tr>
     *         <tr><td>3</td><td>D</td><td>20</td><td>U</td><td>37</td><td>l</td><td>54</td><td>2</td></tr>
     *         <tr><td>4</td><td>E</td><td>21</td><td>V</td><td>38</td><td>m</td><td>55</td><td>3</td></tr>
     *         <tr><td>5</td><td>F</td><td>22</td><td>W</td><td>39</td><td>n</td><td>56</td><td>4</td></tr>
     *         <tr><td>6</td><td>G</td><td>23</td><td>X</td><td>40</td><td>o</td><td>57</td><td>5</td></tr>
     *         <tr><td>7</td><td>H</td><td>24</td><td>Y</td><td>41</td><td>p</td><td>58</td><td>6</td></tr>
     *         <tr><td>8</td><td>I</td><td>25</td><td>Z</td><td>42</td><td>q</td><td>59</td><td>7</td></tr>
     *         <tr><td>9</td><td>J</td><td>26</td><td>a</td><td>43</td><td>r</td><td>60</td><td>8</td></tr>
     *         <tr><td>10</td><td>K</td><td>27</td><td>b</td><td>44</td><td>s</td><td>61</td><td>9</td></tr>
     *         <tr><td>11</td><td>L</td><td>28</td><td>c</td><td>45</td><td>t</td><td>62</td><td>+</td></tr>
     *         <tr><td>12</td><td>M</td><td>29</td><td>d</td><td>46</td><td>u</td><td>63</td><td>/</td></tr>
     *         <tr><td>13</td><td>N</td><td>30</td><td>e</td><td>47</td><td>v</td></td><td></td><td></td></tr>
     *         <tr><td>14</td><td>O</td><td>31</td><td>f</td><td>48</td><td>w</td></td><td></td><td></td></tr>
     *         <tr><td>15</td><td>P</td><td>32</td><td>g</td><td>49</td><td>x</td></td><td></td><td></td></tr>
     *         <tr><td>16</td><td>Q</td><td>33</td><td>h</td><td>50</td><td>y</td><td></td><td></td></tr>
     *     </tbody>
     * </table>
     *
     * <p>因此，三字节(octet)二进制流会被编码成四个字符。当字节流长度不是3的倍数时，末尾会剩下1个或2个字节。</p>
     * <ul>
     *   <li>当剩下1个字节时，将这个字节的前6位和后2位分别进行编码，末尾补两个0，并以2个'='结尾。</li>
     *   <li>当剩下2个字节时，将这2个字节共16位从左往右每6位分成一组，末尾补一个0，并以1个'='结尾。</li>
     * </ul>
     * @return
     */
    public static String encode(byte[] bytes) {
        //3个字节变4个字符，即：8*3=24 被拆为 4*6
        StringBuffer buffer = new StringBuffer();
        // An empty array skips the loop and encodes to an empty string.
        for (int i = 0; i < bytes.length; i += 3) {
            buffer.append(encodeChunk(bytes, i));
        }
        return buffer.toString();
    }

    /**
     *
     * @param bytes 原始数据
     */
    public static char[] encodeChunk(byte[] bytes, int start) {
        // n is how many bytes follow the one at start; for a 4-byte array, start 3 gives n = 0, so
        // only one byte is read and both trailing characters become '='.
        int n = bytes.length - start - 1;
        //以 3 个字节为一组进行 base64 编码，
        int t = n >= 2 ? 2 : n; //此处计算为了避免数组越界，在 bytes 有效索引范围内的的字节数

        int chunk = 0; // chunk 里只使用低 24 位来存放 octets(3 字节)
        for (int i = 0; i <= t; i++) {
            int c = bytes[start + i];
            if (c < 0) c += 256; //byte 类型是一个8bit有符号的整数，表示范围为（-128~127），因此，如移位操作时，移动会出现问题，此处转为 0-255范围
            chunk += c << ((2 - i) * 8); //index 0 的数值向左移动 16位，index 1 的数值向左移动 8位，index 2 的数值向左移动 0位
        }

        char[] base64 = new char[4];
        for (int i = 0; i < 4; i++) {
            //由于使用的时 Base64编码，因此，移位使用6的整数，
            int x = (chunk >>> ((3 - i) * 6)) & 0x3F;
            // x is masked to 0..63, so toBase64Char's '?' fallback never appears here.
            base64[i] = toBase64Char(x);
        }

        // For the single byte 77, chunk is 77<<16 and the first two sextets are 19 and 16, giving
        // 'T' and 'Q'; the padding then completes "TQ==".
        if (n < 1) base64[2] = '=';
        if (n < 2) base64[3] = '=';

        return base64;
    }

    public static byte[] decode(String base64) {
        int pad = 0;
        for (int i = base64.length() - 1; i >= 0 && base64.charAt(i) == '='; i--) pad++ ;
        // Each 4 characters carry 3 bytes, less the padding, so "TQ==" gives 4*6/8 - 2 = 1 byte.
        int length = base64.length() * 6 / 8 - pad;
        byte[] raw = new byte[length];

        int rawIndex = 0;
        // The input length must be a multiple of 4, and only alphabet characters and '=' may
        // appear; a short final group makes charAt(i + 3) throw.
        for (int i = 0; i < base64.length(); i += 4) {
            int chunk =
                    (fromBase64Char(base64.charAt(i)) << 18)
                            + (fromBase64Char(base64.charAt(i + 1)) << 12)
                            + (fromBase64Char(base64.charAt(i + 2)) << 6)
                            + (fromBase64Char(base64.charAt(i + 3)));

            // The bound stops at raw.length, so bytes decoded from padding are never written: for
            // "TQ==" only 77 is stored.
            for (int j = 0; j < 3 && rawIndex + j < raw.length; j++) { //剩余的 char chunk 总是保持串尾原始字节(octets)的形态.
                raw[rawIndex + j] = (byte) ((chunk >> ((2 - j) * 8)) & 0xFF);
            }
            rawIndex += 3;
        }

        return raw;
    }

    public static char toBase64Char(int x) {
        // Each range is shifted onto its ASCII start: 0 maps to 'A' (65), 26 to 'a' (97) and 52 to
        // '0' (48).
        if (x >= 0 && x <= 25)  return (char) (x + 65); //大写
        if (x >= 26 && x <= 51) return (char) (x - 26 + 97); //小写
        if (x >= 52 && x <= 61) return (char) (x - 52 + 48); //数字
        if (x == 62) return '+';
        if (x == 63) return '/';
        return '?';
    }

    public static int fromBase64Char(char c) {
        if (c >= 'A' && c <= 'Z') return c - 65;
        if (c >= 'a' && c <= 'z') return c - 97 + 26;
        if (c >= '0' && c <= '9') return c - 48 + 26 + 26;
        if (c == '+') return 62;
        if (c == '/') return 63;
        // Padding counts as zero bits so the last group still decodes, and decode drops the bytes
        // it would produce.
        if (c == '=') return 0;
        return -1;
    }

}
