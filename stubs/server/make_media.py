#!/usr/bin/env python3
# Stand-in for the app's server: writes the placeholder media under data/media/ (plain shapes,
# short tones and a one-second clip). Images need only python3; sounds and the clip need ffmpeg.
import os, struct, subprocess, zlib

MEDIA = os.path.join(os.path.dirname(os.path.abspath(__file__)), "data", "media")

def inside(shape, x, y, w, h):
    u, v = (x + 0.5) / w - 0.5, (y + 0.5) / h - 0.5
    if shape == "circle": return u * u + v * v < 0.09
    if shape == "square": return abs(u) < 0.3 and abs(v) < 0.3
    if shape == "diamond": return abs(u) + abs(v) < 0.35
    if shape == "triangle": return -0.3 < v < 0.3 and abs(u) < (v + 0.3) / 1.2
    return False

def png(name, w, h, bg, fg, shape):
    rows = b"".join(b"\0" + b"".join(bytes(fg if inside(shape, x, y, w, h) else bg) for x in range(w)) for y in range(h))
    chunk = lambda t, d: struct.pack(">I", len(d)) + t + d + struct.pack(">I", zlib.crc32(t + d))
    path = os.path.join(MEDIA, name)
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, "wb") as f:
        f.write(b"\x89PNG\r\n\x1a\n" + chunk(b"IHDR", struct.pack(">IIBBBBB", w, h, 8, 6, 0, 0, 0))
                + chunk(b"IDAT", zlib.compress(rows, 9)) + chunk(b"IEND", b""))

def ffmpeg(name, *args):
    path = os.path.join(MEDIA, name)
    os.makedirs(os.path.dirname(path), exist_ok=True)
    subprocess.run(["ffmpeg", "-y", "-loglevel", "error", *args, path], check=True)

WHITE, CLEAR = (255, 255, 255, 255), (0, 0, 0, 0)
COLOURS = {"red": (220, 50, 47), "green": (60, 160, 60), "blue": (38, 110, 210),
           "yellow": (240, 200, 40), "purple": (130, 70, 170), "orange": (240, 130, 30)}
SHAPES = ["square", "circle", "triangle", "diamond", "square", "circle"]
for (name, rgb), shape in zip(COLOURS.items(), SHAPES):
    png("img/%s.png" % name, 1024, 768, rgb + (255,), WHITE, shape)
png("img/layers/star.png", 256, 256, CLEAR, (250, 210, 0, 255), "diamond")
for name, shape in [("circle", "circle"), ("square", "square"), ("triangle", "triangle"), ("diamond", "diamond")]:
    png("stickers/%s.png" % name, 128, 128, CLEAR, COLOURS["blue" if shape in ("circle", "square") else "red"] + (255,), shape)
for name, hz, secs in [("snd/intro", 440, 0.6), ("snd/right", 880, 0.3), ("snd/wrong", 220, 0.3),
                       ("snd/tap", 660, 0.2), ("img/layers/tap", 660, 0.2)]:
    ffmpeg(name + ".mp3", "-f", "lavfi", "-i", "sine=frequency=%d:duration=%s" % (hz, secs),
           "-ac", "1", "-ar", "22050", "-b:a", "32k")
ffmpeg("video/clip.mp4", "-f", "lavfi", "-i", "color=c=0x266ed2:s=160x120:r=10:d=1",
       "-vf", "drawbox=x=50:y=30:w=60:h=60:color=white:t=fill", "-c:v", "libx264",
       "-profile:v", "baseline", "-pix_fmt", "yuv420p", "-movflags", "+faststart")
