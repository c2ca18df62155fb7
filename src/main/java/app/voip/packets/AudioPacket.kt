/*
 * Wraps an encrypted audio frame as an OPUS_FRAME DataPacket. The sending constructor builds its
 * payload through AudioPayload.encrypt, while the receiving constructor takes a type byte and
 * buffer already read by the parser. decrypt reverses the payload layout and returns null on any
 * failure. decode adds a password check and logs when decryption fails or no password is given.
 */
package app.voip.packets

import android.util.Log
import app.crypto.AesGcmCipher
import app.net.UuidUtils
import app.voip.packets2.DataPacket
import cs.android.voip.comms.tcp.UdpMessageType
import java.nio.ByteBuffer
import java.util.UUID
import io.ktor.utils.io.core.ByteReadPacket

class AudioPacket : DataPacket {

    constructor(uuid: UUID, channelUuid: UUID, talkChannel: Short, clearAudio: ByteArray, password: String, protocolVersion: Int, iv: ByteArray) : super(
        UdpMessageType.OPUS_FRAME,
        uuid,
        AudioPayload.encrypt(channelUuid,
        talkChannel,
        clearAudio,
        password,
        protocolVersion, iv)
    )

    constructor(b:Byte, packet: ByteReadPacket): super(b, packet)

    override fun toType(b: Byte): UdpMessageType {
        return UdpMessageType.forNumber(b.toInt())
    }

    fun decrypt(channelUuid: UUID, password: String, protocolVersion: Int):AudioPayload? {
        // A short or malformed payload throws from ByteBuffer or the cipher, and the catch below
        // turns that into a null result.
        try {
            val enc = payload ?: return null
            val buff = ByteBuffer.wrap(enc)
            val talkChannel = buff.getShort()
            val sequenceNo = buff.getShort()
            // The 16 subtracted bytes are the 4 header bytes plus the 12-byte IV trailer; for
            // example, a 100-byte payload holds 84 bytes of ciphertext.
            val encAudio = ByteArray(enc.size - 16)
            buff.get(encAudio)
            val aesGcmIv = ByteArray(12)
            buff.get(aesGcmIv)
            val dec = AesGcmCipher.decrypt(encAudio,password,UuidUtils.toBytes(channelUuid),protocolVersion, aesGcmIv)
            return AudioPayload(talkChannel,sequenceNo,dec)
        }catch (ex:Exception){
            ex.printStackTrace()
        }
        return null
    }

    companion object {
        fun decode(channelUuid: UUID,audioPacket: AudioPacket, password:String?, protocolVersion: Int):AudioPayload? {
            if(password!=null && !password.isBlank()){
                val audioPayload = audioPacket.decrypt(channelUuid,password,protocolVersion)
                if(audioPayload==null)Log.e("AudioPacket","Audio payload failed to decrypt")
                return audioPayload
            }else{
                Log.e("AudioPacket","Attempting to decode Audio without password")
            }
            return null
        }
    }
}
