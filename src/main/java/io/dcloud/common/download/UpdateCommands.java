/*
 * Parses an update command string into action/value pairs. Each "update" command becomes a
 * window-manager event, and the parsing and dispatch are posted through AsyncRunner rather than
 * run on the caller's thread.
 */
package io.dcloud.common.download;

import io.dcloud.common.DHInterface.FeatureContext;
import io.dcloud.common.DHInterface.IMgr;
import io.dcloud.common.adapter.util.AsyncRunner;

import java.util.ArrayList;

class UpdateCommands {
    FeatureContext dispatcher = null;

    UpdateCommands(FeatureContext dispatcher) {
        this.dispatcher = dispatcher;
    }

    // Splits "[snc:]key value" lines into pairs: a key ends at whitespace, a value at a line break or the end.
    private ArrayList<CommandEntry> parseCommands(String str) {
        ArrayList<CommandEntry> commands = new ArrayList<>(1);
        String text = (str.startsWith("snc:") ? str.substring(4) : str).trim();
        int length = text.length();
        ArrayList tokens = new ArrayList();
        int start = 0;
        int pos = 0;
        while (pos < length) {
            char ch = text.charAt(pos);
            pos++;
            // A token ends at a line break or at the end of the text, and at whitespace only while
            // the token count is even, so keys split on spaces but values keep them: "update a b"
            // gives "update" then "a b".
            if (pos != length && (!isWhitespace(ch) || tokens.size() % 2 != 0) && !isLineBreak(ch)) {
                continue;
            }
            // An empty token leaves start unchanged, so runs of separators fold into the next
            // token and are removed by trim.
            String token = text.substring(start, pos).trim();
            if (!"".equals(token)) {
                tokens.add(token);
                start = pos;
            }
        }
        int size = tokens.size();
        // A trailing key with no value is dropped, because each pair needs index + 1 < size.
        for (int index = 0; index + 1 < size; index += 2) {
            CommandEntry commandEntry = new CommandEntry();
            commandEntry.action = (String) tokens.get(index);
            commandEntry.value = (String) tokens.get(index + 1);
            commands.add(commandEntry);
        }
        return commands;
    }

    void applyUpdate(final String str) {
        AsyncRunner.AsyncTask2 task = new AsyncRunner.AsyncTask2() {
            @Override
            public void execute(Object obj) {
                ArrayList<CommandEntry> commands = UpdateCommands.this.parseCommands(str);
                int size = commands.size();
                for (int i = 0; i < size; i++) {
                    CommandEntry commandEntry = commands.get(i);
                    // Actions other than update are ignored; "all" and "current" map to their own
                    // events, and any other value is passed along with event 14.
                    if ("update".equals(commandEntry.action)) {
                        String value = commandEntry.value;
                        if ("all".equals(value)) {
                            UpdateCommands.this.dispatcher.dispatchEvent(IMgr.MgrType.WindowMgr, 13, null);
                        } else if ("current".equals(value)) {
                            UpdateCommands.this.dispatcher.dispatchEvent(IMgr.MgrType.WindowMgr, 12, null);
                        } else {
                            UpdateCommands.this.dispatcher.dispatchEvent(IMgr.MgrType.WindowMgr, 14, value);
                        }
                    }
                }
            }
        };
        AsyncRunner.post(task, null);
    }

    boolean isLineBreak(char c) {
        // Carriage return (13) or line feed (10).
        return c == 13 || c == 10;
    }

    boolean isWhitespace(char c) {
        // Tab, vertical tab, form feed, space, no-break space (160) and ideographic space (12288).
        return c == 9 || c == 11 || c == 12 || c == ' ' || c == 160 || c == 12288;
    }

    class CommandEntry {
        String action;
        String value;
    }
}
