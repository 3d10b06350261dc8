// Stand-in for the RongCloud command message (io.rong.message.CommandMessage): a named command with its data,
// sent to a conversation but never kept among its messages.
package io.rong.message;

public class CommandMessage {

    private final String name;
    private final String data;

    private CommandMessage(String name, String data) {
        this.name = name;
        this.data = data;
    }

    public static CommandMessage obtain(String name, String data) {
        return new CommandMessage(name, data);
    }
}
