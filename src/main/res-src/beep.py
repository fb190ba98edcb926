# Writes res/raw/beep.wav, the scan beep: 0.15 s of a 1 kHz tone, 8 kHz mono 16-bit.
import math, struct, wave
w = wave.open('src/main/res/raw/beep.wav', 'wb')
w.setnchannels(1); w.setsampwidth(2); w.setframerate(8000)
w.writeframes(b''.join(struct.pack('<h', int(12000 * math.sin(2 * math.pi * 1000 * i / 8000))) for i in range(1200)))
w.close()
