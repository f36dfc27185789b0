/*
 * Splits text into lowercase tokens: runs of letters, digits or non-ASCII characters become
 * tokens, every punctuation mark stands alone, and whitespace only separates. A 128-entry class
 * table, built once by the constructor, classifies ASCII characters, and tokenize finds one token
 * per outer pass. With combine set, digits and non-ASCII characters each become single-character
 * tokens.
 */
package com.netease.nimlib.search.tokenizer;

import android.text.TextUtils;

import java.util.ArrayList;

/**
 * 分词器
 */
public class Tokenizer {
    // 字符类别:
    // 0:	   字母
    // 1:	   非ASCII字符
    // 2:	   数字
    // 3:	   标点
    // 4:	   空白
    public int[] charClasses;

    public Tokenizer() {
        initCharClasses();
    }

    private void initCharClasses() {

        if (charClasses != null) {
            return;
        }

        // Covers ASCII only, so callers must check c < 128 before indexing, as classOf and
        // tokenize both do.
        charClasses = new int[128];
        int index;
        // C0控制符及基本拉丁文
        // 空格
        for (index = 0; index <= 32; ++index) {
            charClasses[index] = 4;
        }

        // !#$%&"()*+'、
        for (index = 33; index <= 47; ++index) {
            // The apostrophe falls inside this range and is reassigned to letter class afterwards,
            // so this loop must run first; that keeps "don't" as one token.
            charClasses[index] = 3;
        }

        // '按字母处理
        charClasses['\''] = 0;

        // 0-9
        for (index = 48; index <= 57; ++index) {
            charClasses[index] = 2;
        }

        // :;<=?@
        for (index = 58; index <= 64; ++index) {
            charClasses[index] = 3;
        }

        // A-Z
        for (index = 65; index <= 90; ++index) {
            charClasses[index] = 0;
        }

        // [\]^_`
        for (index = 91; index <= 96; ++index) {
            charClasses[index] = 3;
        }

        // a-z
        for (index = 97; index <= 122; ++index) {
            charClasses[index] = 0;
        }

        // {|}~
        for (index = 123; index <= 126; ++index) {
            charClasses[index] = 3;
        }

        // delete
        charClasses[127] = 4;
    }

    public int classOf(char c) {
        if (c >= 128) {
            return 1;
        }
        return charClasses[c];
    }

    /**
     * @param msg     文本信息
     * @param combine 为true时数字和非拉丁字符逐字拆分
     */
    public ArrayList<String> tokenize(String msg, boolean combine) {
        ArrayList<String> ret = new ArrayList<>();
        if (TextUtils.isEmpty(msg)) {
            return ret;
        }
        int cc, token, beginIndex;
        int length = msg.length();
        // Each outer pass yields at most one token and resumes at endIndex, so the character that
        // ended a run is examined again as the start of the next pass.
        for (int i = 0; i < length; ) {
            // token records the class of the run being built (0 letters, 1 non-ASCII, 2 digits)
            // and stays -1 for single-character tokens.
            token = -1;
            beginIndex = -1;
            char c;
            int endIndex = -1;
            for (; i < length; ++i) {
                c = msg.charAt(i);
                if (c < 128) {
                    cc = this.charClasses[c];
                    if (cc == 0) {// 字母
                        if (beginIndex == -1) {
                            beginIndex = i;
                            token = cc;
                        }
                        // A letter after a digit or non-ASCII run ends that run without advancing
                        // i, so "42ab" yields "42" and then "ab".
                        if (token == 1 || token == 2) {
                            break;
                        }
                    } else if (cc == 2) {// 数字
                        if (combine == false) {
                            if (beginIndex == -1) {
                                beginIndex = i;
                                token = cc;
                            }
                            if (token == 0 || token == 1) {
                                break;
                            }
                        } else {
                            // With combine, a digit that opens a pass is a one-character token; if
                            // a letter run is already open, the break ends that run at i instead.
                            if (beginIndex == -1) {
                                beginIndex = i;
                                endIndex = i + 1;
                            }
                            break;
                        }
                    } else if (cc == 3) {// 标点符号
                        if (beginIndex == -1) {
                            beginIndex = i;
                            // endIndex = i + 1 is required because break skips ++i; left at -1 it
                            // would become i, and the outer loop would restart on the same
                            // character forever.
                            endIndex = i + 1;
                        }
                        break;
                    } else if (beginIndex != -1) {// 空白结束当前词
                        break;
                    }
                } else { // 拉丁以外字符 CJK可拆可不拆
                    if (combine == false) {
                        if (beginIndex == -1) {
                            beginIndex = i;
                            token = 1;
                        }
                        if (token == 0 || token == 2) {
                            break;
                        }
                    } else {
                        if (beginIndex == -1) {
                            beginIndex = i;
                            endIndex = i + 1;
                        }
                        break;
                    }

                }
            }
            if (endIndex == -1) {
                endIndex = i;
            }
            if (beginIndex != -1) {
                String t = new String(msg.substring(beginIndex, endIndex).toLowerCase());
                ret.add(t);
            }
            // Example with combine false: "Hi 42ab," gives "hi", "42", "ab" and ","; with combine
            // true, "42" becomes "4" and "2".
            i = endIndex;
        }
        return ret;
    }

    public static class TokenizerHolder {
        public final static Tokenizer instance = new Tokenizer();
    }

    public static Tokenizer getInstance() {
        return TokenizerHolder.instance;
    }

}
