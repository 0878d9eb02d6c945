/*
 * Defines two chat commands around the encoder. /encrypt encodes a message, turns the
 * EncodedResult into a string, and sends it to the sender and the chosen recipient as clickable
 * text that fills the chat input with a /decrypt command holding that string. /decrypt rebuilds
 * the result with EncodedResult.deserialize, decodes it and replies to the player who ran it. One
 * encoder and one decoder serve every execution of both commands.
 */
package com.daltenex.etheriancodex.commands;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.daltenex.encoder.EncodedResult;
import com.daltenex.encoder.OmniDecoder;
import com.daltenex.encoder.OmniEncoder;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.network.chat.ClickEvent;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.HoverEvent;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.network.chat.Style;
import net.minecraft.server.level.ServerPlayer;

public class EtherianCommands {

    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        // Both lambdas capture these instances, so they are created once per registration, not
        // once per command run.
        OmniEncoder encoder = new OmniEncoder();
        OmniDecoder decoder = new OmniDecoder();

        // Register /encrypt <recipient> <message>
        dispatcher.register(Commands.m_82127_("encrypt")
                .then(Commands.m_82129_("recipient", EntityArgument.m_91466_())
                        .then(Commands.m_82129_("message", StringArgumentType.greedyString())
                                .executes(context -> {
                                    ServerPlayer sender = context.getSource().m_81375_(); // Get the command sender
                                    ServerPlayer recipient = EntityArgument.m_91474_(context, "recipient"); // Get the recipient
                                    // greedyString takes the rest of the input, spaces included,
                                    // and the encoder then encodes each whitespace-separated word
                                    // separately.
                                    String message = StringArgumentType.getString(context, "message");
                            EncodedResult encryptedMessage = encoder.encode(message);
                            // The string is both displayed and embedded in the suggested /decrypt
                            // command, so deserialize must be able to read this toString output
                            // back.
                            String encryptedString = encryptedMessage.toString();

                            // Set up the clickable event and hover text
                            Style clickableStyle = Style.f_131099_
                                    .m_131142_(new ClickEvent(ClickEvent.Action.SUGGEST_COMMAND, "/decrypt " + encryptedString))
                                    .m_131144_(new HoverEvent(HoverEvent.Action.f_130831_, Component.m_237113_("Click to decrypt")));

                            // Create the clickable component holding the encrypted text
                            Component encryptedComponent = Component.m_237113_(encryptedString).m_6270_(clickableStyle);

                            // Send the message to both the sender and the recipient
                            MutableComponent senderMessage = Component.m_237113_("You sent an encrypted message to ")
                                    .m_7220_(recipient.m_5446_())
                                    .m_130946_(": ");
                            // The same styled component is appended to both messages, so each
                            // player sees clickable, hoverable text.
                            senderMessage.m_7220_(encryptedComponent);

                            sender.m_213846_(senderMessage);  // Send to the sender

                            // Also send the message to the recipient
                            MutableComponent recipientMessage = Component.m_237113_("You received an encrypted message from ")
                                    .m_7220_(sender.m_5446_())
                                    .m_130946_(": ");
                            recipientMessage.m_7220_(encryptedComponent);

                            recipient.m_213846_(recipientMessage);  // Send to the recipient

                            // Returning 1 tells Brigadier the command ran once successfully.
                            return 1;
                        }))));

        // Register /decrypt <message>
        dispatcher.register(Commands.m_82127_("decrypt")
                .then(Commands.m_82129_("message", StringArgumentType.greedyString())
                        .executes(context -> {
                            // greedyString keeps the spaces, so the whole serialized result
                            // arrives as one argument.
                            String message = StringArgumentType.getString(context, "message");
                            // Parse the serialized result and decode it
                            String decryptedMessage = decoder.decode(EncodedResult.deserialize(message));
                            // The reply goes only to the player who ran /decrypt.
                            context.getSource().m_81375_().m_213846_(Component.m_237113_("Decrypted: " + decryptedMessage));
                            return 1;
                        })));
    }
}
