package app.voip.packets

import app.crypto.AesGcmCipher
import app.net.UuidUtils
import java.nio.ByteBuffer
import java.util.Arrays
import java.util.UUID

class AudioPayload(
    var channelNo:Short,
    var sequenceNo:Short,
    var clearAudio: ByteArray) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AudioPayload) return false
        if (channelNo != other.channelNo) return false
        if (sequenceNo != other.sequenceNo) return false
        if (clearAudio != other.clearAudio) return false
        return true
    }

    override fun hashCode(): Int {
        var result = channelNo.hashCode()
        result = 31 * result + sequenceNo.hashCode()
        result = 31 * result + clearAudio.contentHashCode()
        return result
    }

    override fun toString(): String {
        return "AudioPayload(channelNo=$channelNo, sequenceNo=$sequenceNo, clearAudio=${Arrays.toString(clearAudio)})"
    }

    companion object {
        /**
         * Starts at -32767, not Short.MIN_VALUE, and is shared by every caller in the process.
         */
        private var sequenceCounter:Short = (-Short.MAX_VALUE).toShort()

        /**
         * The counter advances before encryption, so a failed call returns an empty array and
         * still uses up a sequence number.
         */
        fun encrypt(channelUuid: UUID, talkingOnChannel:Short, clearAudio: ByteArray, password:String, protocolVersion: Int, iv:ByteArray):ByteArray{
            try {
                // The value read before advancing is the one sent. The counter then moves up by
                // one and wraps from 32767 back to -32767.
                val seq = nextSequence()

                if (nextSequence() == Short.MAX_VALUE) {
                    setSequence((-Short.MAX_VALUE).toShort())
                }
                else {
                    setSequence((nextSequence() + 1).toShort())
                }

                val enc = AesGcmCipher.encrypt(clearAudio,password,UuidUtils.toBytes(channelUuid),protocolVersion, iv)
                // Layout: channel (2), sequence (2), ciphertext, IV (12)
                val buff = ByteBuffer.allocate(enc.size + 16)

                buff.putShort(talkingOnChannel)
                buff.putShort(seq)
                buff.put(enc)
                buff.put(iv)
                return buff.array()
            }catch (ex:Exception){
                ex.printStackTrace()
                return byteArrayOf()
            }
        }

        fun nextSequence():Short = sequenceCounter
        fun resetSequence(){setSequence((-Short.MAX_VALUE).toShort())}
        fun setSequence(newSeq:Short){sequenceCounter = newSeq}
    }
}
